/*
 * After the 0.3 scale rate and scaleAll pass, ratingbarcmnt is sized from the given dimensions:
 * height 1000 and width 600 give height 40 and left 150.
 */
package ir.synedex.app.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_customviewdialog {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);

views.get("ratingbarcmnt").vw.setHeight((int)(0.04*height));
views.get("ratingbarcmnt").vw.setLeft((int)(0.25*width));
}
}
