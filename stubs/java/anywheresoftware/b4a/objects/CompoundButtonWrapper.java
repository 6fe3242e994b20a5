// Stand-in for the B4A runtime's CompoundButtonWrapper / CheckBoxWrapper: written from its callers in this project.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import anywheresoftware.b4a.BA;

/** A check-able button; raises {@code <event>_checkedchange(checked)} when that sub exists. */
public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
    @Override
    protected void innerInitialize(BA ba, String event) {
        super.innerInitialize(ba, event);
        if (!event.isEmpty() && ba.subExists(event + "_checkedchange"))
            getObject().setOnCheckedChangeListener((b, checked) -> ba.raiseEvent(b, event + "_checkedchange", checked));
    }

    public void setChecked(boolean checked) {
        getObject().setChecked(checked);
    }

    /** A CheckBox. */
    public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
        @Override
        protected CheckBox newView(Context context) {
            return new CheckBox(context);
        }
    }
}
