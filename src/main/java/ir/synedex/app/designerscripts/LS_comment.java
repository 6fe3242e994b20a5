/*
 * Sets the scale rate to 0.3 and runs scaleAll over the views, then overrides some heights, tops
 * and one left with fractions of the given width and height. The overrides come after scaling, so
 * they replace the scaled values. A name missing from the map makes get return null and throws.
 */
package ir.synedex.app.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_comment {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);

views.get("lblname").vw.setHeight((int)(0.08*height));
views.get("pblrate").vw.setHeight((int)(0.18*height));
// With height 1000, pblrate is 180 tall and its top is at 200.
views.get("pblrate").vw.setTop((int)(0.2*height));
views.get("label1").vw.setHeight((int)(height*0.07));
views.get("ratingbar1").vw.setTop((int)(0.09*height));
views.get("ratingbar1").vw.setHeight((int)(height*0.04));
views.get("ratingbar1").vw.setLeft((int)(width*0.04));
views.get("lblratecountnumb").vw.setHeight((int)(height*0.07));
views.get("lblratecount").vw.setHeight((int)(height*0.07));
views.get("lblratecount").vw.setTop((int)(height*0.07));
}
}
