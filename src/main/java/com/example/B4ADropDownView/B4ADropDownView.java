/*
 * Wraps a dropdown spinner view for B4A code. _initialize creates the spinner, stores the BA and
 * the lower-cased event prefix, and attaches the item-selected and nothing-selected listeners.
 * Those listeners turn spinner callbacks into B4A events named by appending a fixed suffix to the
 * prefix, after checking that the sub exists. The remaining methods forward to the spinner or to
 * its BALayout.LayoutParams. _initialize, called through Initialize or the designer, must run
 * before any of them, since they all go through getObject().
 */
package com.example.B4ADropDownView;

import android.graphics.Typeface;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.jaredrummler.materialspinner.MaterialSpinner;

@BA.Version(8.0f)
@BA.ShortName("B4ADropDownView")
public class B4ADropDownView extends ViewWrapper<MaterialSpinner> implements Common.DesignerCustomView {

    /**
     * Set in _initialize and read by the listeners each time they fire, so both must be assigned
     * before any listener is attached.
     */
    private BA ba;
    private String eventName;


    public void Initialize(BA ba, String eventName) {
        _initialize(ba, null, eventName);
    }

    private void SetOnClick() {
        getObject().setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                ba.raiseEventFromDifferentThread(this, null, 0,eventName + "onitemselected", true, new Object[]{ position, item });
            }
        });
    }


    public void collapse() {
        getObject().collapse();
    }

    public void expand() {
        getObject().expand();
    }

    public int getSelectedIndex() {
        return getObject().getSelectedIndex();
    }


    public void setArrowColor(int color) {
        getObject().setArrowColor(color);
    }

    public void setDropdownHeight(int height) {
        getObject().setDropdownHeight(height);
    }

    public void setDropdownMaxHeight(int height) {
        getObject().setDropdownMaxHeight(height);
    }

    /**
     * Replaces any listener already set on the spinner. The sub name is the prefix followed
     * directly by onitemselected, with no underscore: prefix "spin" gives "spinonitemselected". If
     * that sub is missing, only a log line is written. Otherwise the position and item are raised
     * through raiseEventFromDifferentThread.
     */
    public void setOnItemSelectedListener() {
        getObject().setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner spinner, int position, long id, Object item) {
                if (ba.subExists(eventName + "onitemselected")) {
                    BA.Log("lib:Raising.. " + eventName + "onitemselected()");
                    ba.raiseEventFromDifferentThread(this, null, 0,eventName + "onitemselected", true, new Object[]{ position, item });
                } else {
                    BA.Log("lib: NOTFOUND '" + eventName + "onitemselected");
                }
            }
        });
    }

    /**
     * Same pattern for the nothing-selected callback; the event is raised with an empty argument
     * array.
     */
    public void setOnNothingSelectedListener() {
        getObject().setOnNothingSelectedListener(new MaterialSpinner.OnNothingSelectedListener() {
            @Override
            public void onNothingSelected(MaterialSpinner spinner) {
                if (ba.subExists(eventName + "onnothingselected")) {
                    BA.Log("lib:Raising.. " + eventName + "onnothingselected()");
                    ba.raiseEventFromDifferentThread(this, null, 0,eventName + "onnothingselected", true, new Object[0]);
                } else {
                    BA.Log("lib: NOTFOUND '" + eventName + "onnothingselected");
                }
            }
        });
    }

    public void setSelectedIndex(int index) {
        getObject().setSelectedIndex(index);
    }

    public void setTextColor(int color) {
        getObject().setTextColor(color);
    }

    public void setFontText(Typeface typeFace) {
        getObject().setTypeFaceFont(typeFace);
    }

    /**
     * Hands the java.util.List held inside the B4A List to the spinner's setItems.
     */
    public void setItemsList(List itemList){
        getObject().setItems(itemList.getObject());
    }

    /**
     * getObject() returns the spinner built in _initialize, so that call must come first; the
     * designer's base panel is then swapped for the spinner, and the label and props are not read.
     */
    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
        MaterialSpinner materialSpinner = getObject();
        CustomViewWrapper.replaceBaseWithView2(base, materialSpinner);
    }

    /**
     * Order matters: ba and eventName are set first because the listeners read them, and setObject
     * must come before the listener methods because they call getObject(). The target argument is
     * not used.
     */
    @BA.Hide
    public void _initialize(BA ba, Object target, String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
        this.ba = ba;
        setObject(new MaterialSpinner(ba.context));
        setOnItemSelectedListener();
        setOnNothingSelectedListener();
    }

    /**
     * Positions are in pixels. The BALayout.LayoutParams created here are what setLeft, getLeft,
     * setTop and getTop cast to, so the view needs params of that type for those methods to work.
     */
    public void AddToParent(ViewGroup objParent, @BA.Pixel int objLeft, @BA.Pixel int objTop, @BA.Pixel int objWidth, @BA.Pixel int objHeight) {
        objParent.addView(getObject(), new BALayout.LayoutParams(objLeft, objTop, objWidth, objHeight));
    }

    /**
     * Edits the existing layout params in place and then asks the parent to lay out again; without
     * requestLayout the new value waits for some other layout pass. The view must have a parent,
     * because getParent() is dereferenced.
     */
    public void setLeft(int left) {
        ((BALayout.LayoutParams)getObject().getLayoutParams()).left = left;
        getObject().getParent().requestLayout();
    }

    public int getLeft() {
        return ((BALayout.LayoutParams)getObject().getLayoutParams()).left;
    }

    public void setTop(int top) {
        ((BALayout.LayoutParams)getObject().getLayoutParams()).top = top;
        getObject().getParent().requestLayout();
    }

    public int getTop() {
        return ((BALayout.LayoutParams)getObject().getLayoutParams()).top;
    }

    public void setBackgroundColor(int color) {
        getObject().setBackgroundColor(color);
    }

}
