/*
 * Exposes a text field box view to B4A code. _initialize builds the FixedTextFieldBoxes, stores
 * the BA and the lower-cased event prefix, and wires the click and text-change listeners only for
 * those event subs that exist at that moment. Nearly every property then forwards to the inner
 * TextFieldBoxes reached through getTextFieldBoxes(). Getters for inner views wrap them in new B4A
 * wrappers on each call. getIsRtl differs: it reads a flag from the app's manifest meta-data
 * instead of from the view.
 */
package com.example.hitex_textfieldboxes;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import studio.carbonylgroup.textfieldboxes.FixedTextFieldBoxes;
import studio.carbonylgroup.textfieldboxes.SimpleTextChangedWatcher;
import studio.carbonylgroup.textfieldboxes.TextFieldBoxes;

@BA.Author("Jane Doe (jdoe)")
@BA.ShortName("Hitex_TextFieldBoxes")
@BA.Version(1.0f)
@BA.ActivityObject

public class Hitex_TextFieldBoxes extends
        ViewWrapper<FixedTextFieldBoxes> implements
        Common.DesignerCustomView{
    /**
     * Public but hidden from B4A; it is set in _initialize and used by the listeners and by
     * getExtendedEditText.
     */
    @BA.Hide
    public BA ba;
    private String EventName;

    /**
     * These six fields copy the library's default colours into instance fields when the object is
     * constructed, so B4A code can read them as properties; assigning to them does not change the
     * library's constants.
     */
    public int DEFAULT_ERROR_COLOR = TextFieldBoxes.DEFAULT_ERROR_COLOR;
    public int DEFAULT_PRIMARY_COLOR = TextFieldBoxes.DEFAULT_PRIMARY_COLOR;
    public int DEFAULT_TEXT_COLOR = TextFieldBoxes.DEFAULT_TEXT_COLOR;
    public int DEFAULT_DISABLED_TEXT_COLOR = TextFieldBoxes.DEFAULT_DISABLED_TEXT_COLOR;
    public int DEFAULT_BG_COLOR = TextFieldBoxes.DEFAULT_BG_COLOR;
    public int DEFAULT_FG_COLOR = TextFieldBoxes.DEFAULT_FG_COLOR;

    public void Initialize(BA ba,String EventName){
        _initialize(ba,null,EventName);
    }

    /**
     * Relies on _initialize having created the view. The designer's base panel is replaced by that
     * view, and the label and props are not read.
     */
    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
        FixedTextFieldBoxes textFieldBoxes = this.getObject();
        CustomViewWrapper.replaceBaseWithView2(base,textFieldBoxes);
    }

    /**
     * The view is set before setListener because setListener goes through getObject(). ba and
     * EventName are assigned first because setListener looks up subs by name and its callbacks
     * read both fields.
     */
    @BA.Hide
    public void _initialize(BA ba,Object target, String EventName){
        this.ba = ba;
        this.EventName = EventName.toLowerCase(BA.cul);
        FixedTextFieldBoxes textFieldBoxes = new FixedTextFieldBoxes(ba.context);
        this.setObject(textFieldBoxes);
        setListener();

    }

    /**
     * Each listener is attached only if its sub exists now, so a handler missing at initialization
     * never gets events from this instance. Prefix "field" looks for field_textchanged,
     * field_endiconclick and field_signifiericonclick.
     */
    private void setListener() {
        if (ba.subExists(EventName + "_textchanged")) {
            getObject().getTextFieldBoxes().setSimpleTextChangeWatcher(new SimpleTextChangedWatcher() {
                @Override
                public void onTextChanged(String text, boolean valid) {
                    // Sends the current text and the library's validity flag as the two event
                    // arguments, with the wrapped view as sender.
                    ba.raiseEvent2(getObject(),false,EventName + "_textchanged",true,text,valid);
                }
            });
        }

        if (ba.subExists(EventName + "_endiconclick")){
            getObject().getTextFieldBoxes().getEndIconImageButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The clicked button, not the field, is passed as the event sender.
                    ba.raiseEvent(v,EventName + "_endiconclick");
                }
            });
        }

        if (ba.subExists(EventName + "_signifiericonclick")){
            getObject().getTextFieldBoxes().getIconImageButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ba.raiseEvent(v,EventName + "_signifiericonclick");
                }
            });
        }
    }

    /**
     * Builds a new wrapper on every call around the same inner edit text, passing on the same BA
     * and event prefix.
     */
    public Hitex_ExtendedEditText getExtendedEditText(){
        return new Hitex_ExtendedEditText(ba,EventName, getObject().getExtendedEditText());
    }

    public boolean getAlwaysShowHint(){
        return getObject().getTextFieldBoxes().getAlwaysShowHint();
    }
    public void setAlwaysShowHint(boolean AlwaysShowHint){
        getObject().getTextFieldBoxes().setAlwaysShowHint(AlwaysShowHint);
    }
    public void setCounterTextColor(int color){
        getObject().getTextFieldBoxes().setCounterTextColor(color);
    }
    public int getCounterTextColor(){
        return getObject().getTextFieldBoxes().getCounterTextColor();
    }
    public void setHelperTextColor(int color){
        getObject().getTextFieldBoxes().setHelperTextColor(color);
    }
    public int getHelperTextColor(){
        return getObject().getTextFieldBoxes().getHelperTextColor();
    }
    public void setHelperText(String helperTextRes){
        getObject().getTextFieldBoxes().setHelperText(helperTextRes);
    }
    public String getHelperText(){
        return getObject().getTextFieldBoxes().getHelperText();
    }
    public void setLabelText(String labelText){
        getObject().getTextFieldBoxes().setLabelText(labelText);
    }
    public String getLabelText(){
        return getObject().getTextFieldBoxes().getLabelText();
    }
    public void setMaxCharacters(int maxCharacters){
        getObject().getTextFieldBoxes().setMaxCharacters(maxCharacters);
    }
    public int getMaxCharacters(){
        return getObject().getTextFieldBoxes().getMaxCharacters();
    }
    public void setMinCharacters(int minCharacters){
        getObject().getTextFieldBoxes().setMinCharacters(minCharacters);
    }
    public int getMinCharacters(){
        return getObject().getTextFieldBoxes().getMinCharacters();
    }
    public void SetError(String error, boolean tardy){
        getObject().getTextFieldBoxes().setError(error,tardy);
    }
    public void setErrorColor(int errorColor){
        getObject().getTextFieldBoxes().setErrorColor(errorColor);
    }

    public void setIconSignifier(Drawable icon){
        getObject().getTextFieldBoxes().setIconSignifier(icon);
    }

    public void RemoveEndIcon(){
        getObject().getTextFieldBoxes().removeEndIcon();
    }
    public void RemoveError(){
        getObject().getTextFieldBoxes().removeError();
    }
    public void RemoveIconSignifier(){
        getObject().getTextFieldBoxes().removeIconSignifier();
    }
    public void RemoveMaxCharacters(){
        getObject().getTextFieldBoxes().removeMaxCharacters();
    }
    public void RemoveMinCharacters(){
        getObject().getTextFieldBoxes().removeMinCharacters();
    }

    public void setIsResponsiveIconColor(boolean isResponsiveIconColor){
        getObject().getTextFieldBoxes().setIsResponsiveIconColor(isResponsiveIconColor);
    }
    public void setHasClearButton(boolean hasClearButton){
        getObject().getTextFieldBoxes().setHasClearButton(hasClearButton);
    }
    public void setHasFocus(boolean hasFocus){
        getObject().getTextFieldBoxes().setHasFocus(hasFocus);
    }
    public void setUseDenseSpacing(boolean useDenseSpacing){
        getObject().getTextFieldBoxes().setUseDenseSpacing(useDenseSpacing);
    }

    /**
     * Acts on the inner TextFieldBoxes, not on the outer wrapped view; getEnabled reads that same
     * inner view.
     */
    public void setEnabled(boolean enabled){
        getObject().getTextFieldBoxes().setEnabled(enabled);
    }

    public void setEndIcon(Drawable endIcon){
        getObject().getTextFieldBoxes().setEndIcon(endIcon);
    }

    public void setPanelBackgroundColor(int color){
        getObject().getTextFieldBoxes().setPanelBackgroundColor(color);
    }
    public void setPrimaryColor(int color){
        getObject().getTextFieldBoxes().setPrimaryColor(color);
    }
    public void setSecondaryColor(int color){
        getObject().getTextFieldBoxes().setSecondaryColor(color);
    }
    public void setMotionEventSplittingEnabled(boolean motionEventSplittingEnabled){
        getObject().getTextFieldBoxes().setMotionEventSplittingEnabled(motionEventSplittingEnabled);
    }
    /**
     * Each call returns a fresh wrapper, but every one wraps the same inner view, so changes made
     * through any of them affect the field.
     */
    public ConcreteViewWrapper getBottomLine(){
        ConcreteViewWrapper concreteViewWrapper = new ConcreteViewWrapper();
        concreteViewWrapper.setObject(getObject().getTextFieldBoxes().getBottomLine());
        return concreteViewWrapper;
    }

    /**
     * Returns the inner box's bottom edge within its own parent, which is not read from the outer
     * view.
     */
    public int getBottom(){
        return getObject().getTextFieldBoxes().getBottom();
    }

    public String getCounterText(){
        return getObject().getTextFieldBoxes().getCounterText();
    }

    public LabelWrapper getCounterLabel(){
        LabelWrapper labelWrapper=new LabelWrapper();
        labelWrapper.setObject(getObject().getTextFieldBoxes().getCounterLabel());
        return labelWrapper;
    }

    public LabelWrapper getHelperLabel(){
        LabelWrapper labelWrapper=new LabelWrapper();
        labelWrapper.setObject(getObject().getTextFieldBoxes().getHelperLabel());
        return labelWrapper;
    }

    public LabelWrapper getFloatingLabel(){
        LabelWrapper labelWrapper=new LabelWrapper();
        labelWrapper.setObject(getObject().getTextFieldBoxes().getFloatingLabel());
        return labelWrapper;
    }

    public boolean getUseDenseSpacing(){
        return getObject().getTextFieldBoxes().getUseDenseSpacing();
    }

    /**
     * Returned as the raw button, without a B4A wrapper, unlike the other inner-view getters.
     */
    public AppCompatImageButton getEndIconImageButton(){
        return getObject().getTextFieldBoxes().getEndIconImageButton();
    }

    public ConcreteViewWrapper getPanel(){
        ConcreteViewWrapper concreteViewWrapper=new ConcreteViewWrapper();
        concreteViewWrapper.setObject(getObject().getTextFieldBoxes().getPanel());
        return concreteViewWrapper;
    }

    public boolean getIsActivated(){
        return getObject().getTextFieldBoxes().isActivated();
    }

    public boolean getEnabled(){
        return getObject().getTextFieldBoxes().isEnabled();
    }

    public boolean getIsOnError(){
        return getObject().getTextFieldBoxes().isOnError();
    }

    /**
     * Runs the library's validate() on every read instead of returning a stored result.
     */
    public boolean getValidate(){
        return getObject().getTextFieldBoxes().validate();
    }
    /**
     * Returns true only when the app's meta-data holds a boolean rtl entry set to true. A missing
     * entry gives false, and so does a failed package lookup, after its stack trace is printed.
     * The view's layout direction is not consulted.
     */
    public boolean getIsRtl(){
        boolean isRtl=false;
        try {
            ApplicationInfo app = ba.context.getPackageManager().getApplicationInfo(B4AApplication.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = app.metaData;
            // metaData is null when the manifest declares no meta-data
            isRtl = bundle != null && bundle.getBoolean("rtl", false);

        }catch (PackageManager.NameNotFoundException e){
            e.printStackTrace();
        }
        return isRtl;
    }

    /**
     * Applies one typeface to the helper, counter and floating labels; the edit text is not
     * changed here.
     */
    public void setTypeface(TypefaceWrapper mTypeface) {
        getObject().getTextFieldBoxes().getHelperLabel().setTypeface(mTypeface.getObject());
        getObject().getTextFieldBoxes().getCounterLabel().setTypeface(mTypeface.getObject());
        getObject().getTextFieldBoxes().getFloatingLabel().setTypeface(mTypeface.getObject());
    }
}
