/*
 * Wraps an existing EditText as a B4A EditText object, and wires no events of its own.
 */
package com.example.hitex_textfieldboxes;

import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.EditTextWrapper;

/**
 * The edit text inside a Hitex_TextFieldBoxes, with the usual EditText members. Its events are
 * raised by the box (Hitex_TextFieldBoxes), so none are wired here.
 */
@BA.ShortName("Hitex_ExtendedEditText")
public class Hitex_ExtendedEditText extends EditTextWrapper {

    public Hitex_ExtendedEditText() {
    }

    /**
     * Only stores the given EditText as the wrapped object; ba and EventName are never read.
     */
    @BA.Hide
    public Hitex_ExtendedEditText(BA ba, String EventName, EditText editText) {
        setObject(editText);
    }
}
