/*
 * Builds a progress display inside a designer base panel and updates it on demand.
 * _designercreateview must run before _setvalue, because it creates the ProgressBar and places the
 * bar and the label. _setvalue then clamps the value and updates both views.
 */
package ir.synedex.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Designer custom view: a horizontal progress bar with the percentage under it (checkout progress in prepayment1).
 */
public class anotherprogressbar extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table is loaded once and shared by every instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ir.synedex.app.anotherprogressbar");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // Raised on every initialize, which recreates _mbase and _lblvalue.
        ba.raiseEvent2(null, true, "class_globals", false);
    }
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        // Every sub name falls through to SubNotFound; only the sender is recorded.
        return BA.SubDelegator.SubNotFound;
    }

public PanelWrapper _mbase = null;
/**
 * Created only in _designercreateview, so it is null before that call.
 */
public ProgressBar _pb = null;
public LabelWrapper _lblvalue = null;
public String  _class_globals() throws Exception{
_mbase = new PanelWrapper();
_lblvalue = new LabelWrapper();
return "";
}
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _designercreateview(Object _base,LabelWrapper _lbl,Map _props) throws Exception{
_mbase = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_base));
_pb = new ProgressBar(((View)_mbase.getObject()).getContext(),null,android.R.attr.progressBarStyleHorizontal);
_pb.setMax(100);
// The bar sits 4dip from the top at full width and is 16dip tall; the label starts at 20dip,
// directly under it.
_mbase.AddView((View)(_pb),(int) (0),Common.DipToCurrent((int) (4)),(int) (-1),Common.DipToCurrent((int) (16)));
_lblvalue.Initialize(ba,"");
_lblvalue.setGravity(Gravity.CENTER);
_lblvalue.setTextColor(Colors.RGB((int) (60),(int) (60),(int) (60)));
_lblvalue.setTextSize((float) (12));
_mbase.AddView((View)(_lblvalue.getObject()),(int) (0),Common.DipToCurrent((int) (20)),(int) (-1),Common.DipToCurrent((int) (20)));
// Starts the display at 0%.
_setvalue((int) (0));
return "";
}
/**
 * Shows the value as progress and "N%", held to 0..100 (prepayment1 passes 101 when done).
 */
public String  _setvalue(int _v) throws Exception{
// Clamps at both ends: -5 shows 0% and 250 shows 100%.
_v = Math.max(0,Math.min(100,_v));
_pb.setProgress(_v);
_lblvalue.setText(BA.ObjectToCharSequence(BA.NumberToString(_v)+"%"));
return "";
}
}
