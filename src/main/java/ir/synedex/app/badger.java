/*
 * Keeps one badge label per badger instance and reuses it. The first _setbadge call whose view has
 * a parent builds the label and places it once, using the view's position at that moment. Later
 * calls only change the badge's text and visibility.
 */
package ir.synedex.app;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

/**
 * Draws a count on a view: a small red label over the view's top-right corner, added to the view's parent on the
 * first call and hidden while the count is 0.
 */
public class badger extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ir.synedex.app.badger");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // Raised on every initialize, which replaces _lblbadge with a new, uninitialized wrapper.
        ba.raiseEvent2(null, true, "class_globals", false);
    }
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

public LabelWrapper _lblbadge = null;
public String  _class_globals() throws Exception{
_lblbadge = new LabelWrapper();
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _setbadge(B4XViewWrapper _view,int _count) throws Exception{
ConcreteViewWrapper _v = null;
PanelWrapper _parent = null;
ColorDrawable _cd = null;
_v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_view.getObject()));
if (_lblbadge.IsInitialized()==Common.False) { 
// Without a parent there is nothing to add the badge to, so nothing is built and the next call
// tries again.
if (((View)_v.getObject()).getParent()==null) { 
if (true) return "";};
_parent = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(((View)_v.getObject()).getParent()));
_lblbadge.Initialize(ba,"");
_cd = new ColorDrawable();
// A corner radius of 9dip on an 18dip square draws a circle.
_cd.Initialize(Colors.Red,Common.DipToCurrent((int) (9)));
_lblbadge.setBackground(_cd.getObject());
_lblbadge.setTextColor(Colors.White);
_lblbadge.setTextSize((float) (10));
_lblbadge.setGravity(Gravity.CENTER);
// The badge's right edge lines up with the view's right edge. For example, left 100 px, width 144
// px and 18dip = 54 px at density 3 give x = 190. The badge does not follow the view if it moves
// later.
_parent.AddView((View)(_lblbadge.getObject()),(int) (_v.getLeft()+_v.getWidth()-Common.DipToCurrent((int) (18))),_v.getTop(),Common.DipToCurrent((int) (18)),Common.DipToCurrent((int) (18)));
 };
if (_count>0) { 
// The count is shown as it is with no upper limit, so large counts must still fit in the 18dip
// square.
_lblbadge.setText(BA.ObjectToCharSequence(_count));
_lblbadge.setVisible(Common.True);
_lblbadge.BringToFront();
 }else {
// Zero or negative counts hide the badge but keep it for later calls.
_lblbadge.setVisible(Common.False);
 };
return "";
}
}
