// Stand-in for the spinKitWrapper B4A library wrapper: written from its callers in this project.
package spinkitwrapper;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ProgressBar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/** A loading spinner: android's indeterminate ProgressBar (it has one look whatever the kit type). */
public class spinKitWrapper extends ViewWrapper<ProgressBar> implements Common.DesignerCustomView {
    public static final int CUBE_GRID = 8;

    public void Initialize(BA ba, String eventName) { _initialize(ba, null, eventName); }

    @Override
    public void _initialize(BA ba, Object target, String eventName) {
        ProgressBar spinner = new ProgressBar(ba.context);
        spinner.setIndeterminate(true);
        setObject(spinner);
    }

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper label, Map props) {
        CustomViewWrapper.replaceBaseWithView2(base, getObject());
    }

    public void setSpinKitColor(int color) { getObject().setIndeterminateTintList(ColorStateList.valueOf(color)); }

    /** The kit's animation style; the ProgressBar keeps its single spinner. */
    public void setSpinKitType(int type) {}

    /** Starts the spinner (shows it spinning). */
    public void goForIt() { getObject().setVisibility(View.VISIBLE); }
}
