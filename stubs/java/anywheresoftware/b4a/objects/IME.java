// Stand-in for the B4A runtime's IME (soft keyboard) library: written from its callers in this project.
package anywheresoftware.b4a.objects;

import android.text.method.NumberKeyListener;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

/** Keyboard helpers; raises {@code <event>_heightchanged(newHeight, oldHeight)} when the keyboard resizes the window. */
public class IME {
    private String eventName;

    public void Initialize(String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    /** Watches the activity's content area, which shrinks and grows with the keyboard. */
    public void AddHeightChangedEvent(BA ba) {
        // The stub switches the window to adjust-resize itself, whereas B4A's IME leaves that to
        // the manifest's windowSoftInputMode setting.
        ba.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View content = ba.activity.findViewById(android.R.id.content);
        content.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            if (ob - ot > 0 && b - t != ob - ot)
                ba.raiseEvent(null, eventName + "_heightchanged", b - t, ob - ot);
        });
    }

    public void HideKeyboard(BA ba) {
        View v = ba.activity.getCurrentFocus();
        if (v == null)
            v = ba.activity.getWindow().getDecorView();
        ((InputMethodManager) ba.activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /** Only {@code acceptedChars} can be typed; the keyboard shown is that of {@code defaultInputType}. */
    public void SetCustomFilter(EditText editText, int defaultInputType, String acceptedChars) {
        char[] chars = acceptedChars.toCharArray();
        editText.setKeyListener(new NumberKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                return chars;
            }

            @Override
            public int getInputType() {
                return defaultInputType;
            }
        });
    }
}
