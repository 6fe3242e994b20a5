/*
 * Scales all views at rate 0.3, then sets pblrate, ratingbar1 and lblratecountnumb from fractions
 * of width and height. The (int) casts truncate, so height 1000 puts pblrate's top at 10.
 */
package ir.synedex.app.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_pnlcomment {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);

views.get("pblrate").vw.setHeight((int)(0.18*height));
views.get("pblrate").vw.setTop((int)(0.01*height));
views.get("ratingbar1").vw.setTop((int)(0.09*height));
views.get("ratingbar1").vw.setHeight((int)(height*0.04));
views.get("ratingbar1").vw.setLeft((int)(width*0.04));

views.get("lblratecountnumb").vw.setHeight((int)(0.07*height));
}
}
