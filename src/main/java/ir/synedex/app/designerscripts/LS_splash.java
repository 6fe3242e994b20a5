/*
 * Scales the splash views at rate 0.3, then places spinkitview1, label1, no_wifil and iconbutton1
 * near the bottom. Each top is a fraction of height minus the view's current height, so the view's
 * bottom edge lands at that fraction.
 */
package ir.synedex.app.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_splash {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("spinkitview1").vw.setLeft((int)(0.5*width - views.get("spinkitview1").vw.getWidth()/2));
views.get("spinkitview1").vw.setTop((int)(0.9*height - views.get("spinkitview1").vw.getHeight()));
views.get("spinkitview1").vw.setHeight((int)(0.06*height));
views.get("spinkitview1").vw.setWidth((int)(0.08*width));
// This left replaces the one set first; with width 1000, width 80 and left 460 still centre the
// view on 500.
views.get("spinkitview1").vw.setLeft((int)(0.46*width));
views.get("label1").vw.setTop((int)(0.9*height - views.get("label1").vw.getHeight()));
views.get("no_wifil").vw.setTop((int)(0.8*height-views.get("no_wifil").vw.getHeight()));
views.get("iconbutton1").vw.setTop((int)(0.9*height-views.get("iconbutton1").vw.getHeight()));
views.get("iconbutton1").vw.setWidth((int)(width*0.3));
// With width 1000, the button is 300 wide and spans 350 to 650, centred.
views.get("iconbutton1").vw.setLeft((int)(0.35*width));
}
}
