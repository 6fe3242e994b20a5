// Stand-in for the TextFieldBoxes library's TextFieldBoxes: written from its callers in this project.
package studio.carbonylgroup.textfieldboxes;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * A labelled input box: signifier icon, floating label over the edit text, clear and end buttons,
 * a bottom line and a helper/counter row. Text outside the min/max characters puts it on error.
 */
public class TextFieldBoxes extends LinearLayout {
    public static final int DEFAULT_ERROR_COLOR = 0xFFD32F2F;
    public static final int DEFAULT_PRIMARY_COLOR = 0xFF3F51B5;
    public static final int DEFAULT_TEXT_COLOR = 0xDE000000;
    public static final int DEFAULT_DISABLED_TEXT_COLOR = 0x61000000;
    public static final int DEFAULT_BG_COLOR = 0x0F000000;
    public static final int DEFAULT_FG_COLOR = 0x8A000000;

    private final LinearLayout panel;
    private final View bottomLine;
    private final TextView floatingLabel, helperLabel, counterLabel;
    private final ExtendedEditText editText;
    private final AppCompatImageButton iconButton, clearButton, endIconButton;
    private SimpleTextChangedWatcher watcher;
    private String helperText = "", errorText;
    private int minCharacters, maxCharacters;
    private int primaryColor = DEFAULT_PRIMARY_COLOR, secondaryColor = DEFAULT_FG_COLOR, errorColor = DEFAULT_ERROR_COLOR;
    private int helperTextColor = DEFAULT_FG_COLOR, counterTextColor = DEFAULT_FG_COLOR;
    private boolean alwaysShowHint, responsiveIconColor = true, hasClearButton, denseSpacing;
    private boolean touched, counterError;

    public TextFieldBoxes(Context context) {
        super(context);
        setOrientation(VERTICAL);
        panel = new LinearLayout(context);
        panel.setGravity(Gravity.CENTER_VERTICAL);
        panel.setBackgroundColor(DEFAULT_BG_COLOR);
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        iconButton = button(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        panel.addView(column, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        floatingLabel = new TextView(context);
        column.addView(floatingLabel);
        editText = new ExtendedEditText(context);
        editText.setBackground(null);
        editText.setTextColor(DEFAULT_TEXT_COLOR);
        column.addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        clearButton = button(context);
        clearButton.setId(resource("text_field_boxes_clear_button", "id"));
        clearButton.setImageResource(resource("ic_clear_circle_black_24dp", "drawable"));
        clearButton.setOnClickListener(v -> editText.setText(""));
        endIconButton = button(context);
        bottomLine = new View(context);
        addView(bottomLine, new LayoutParams(LayoutParams.MATCH_PARENT, dp(1)));
        LinearLayout bottom = new LinearLayout(context);
        helperLabel = new TextView(context);
        counterLabel = new TextView(context);
        helperLabel.setTextSize(12);
        counterLabel.setTextSize(12);
        bottom.addView(helperLabel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bottom.addView(counterLabel);
        addView(bottom);
        setUseDenseSpacing(false);
        editText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) {
                errorText = null;
                boolean valid = validate();
                if (watcher != null) watcher.onTextChanged(s.toString(), valid);
            }
        });
        editText.setOnFocusChangeListener((v, hasFocus) -> refresh());
        refresh();
    }

    private AppCompatImageButton button(Context context) {
        AppCompatImageButton b = new AppCompatImageButton(context);
        b.setBackground(null);
        b.setVisibility(GONE);
        panel.addView(b, new LayoutParams(dp(40), dp(40)));
        return b;
    }

    private int resource(String name, String type) {
        return getResources().getIdentifier(name, type, getContext().getPackageName());
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    ExtendedEditText getEditText() {
        return editText;
    }

    /** Redraws labels, colours and buttons from the current state. */
    private void refresh() {
        boolean focused = editText.hasFocus();
        boolean empty = editText.getText().length() == 0;
        setActivated(focused || !empty);
        int color = isOnError() ? errorColor : focused ? primaryColor : secondaryColor;
        floatingLabel.setTextColor(color);
        // The label switches between 12sp and 16sp at once here; TextFieldBoxes animates it up and
        // down.
        floatingLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, isActivated() ? 12 : 16);
        bottomLine.setBackgroundColor(color);
        editText.setHintTextColor(alwaysShowHint || isActivated() ? DEFAULT_DISABLED_TEXT_COLOR : Color.TRANSPARENT);
        if (responsiveIconColor) iconButton.setColorFilter(focused ? primaryColor : secondaryColor);
        else iconButton.clearColorFilter();
        helperLabel.setText(errorText != null ? errorText : helperText);
        helperLabel.setTextColor(errorText != null ? errorColor : helperTextColor);
        counterLabel.setTextColor(counterError ? errorColor : counterTextColor);
        clearButton.setVisibility(hasClearButton && !empty && isEnabled() ? VISIBLE : GONE);
    }

    private void updateCounter() {
        int len = editText.getText().length();
        counterError = touched && ((minCharacters > 0 && len < minCharacters) || (maxCharacters > 0 && len > maxCharacters));
        String range = minCharacters > 0 && maxCharacters > 0 ? minCharacters + "-" + maxCharacters
                : maxCharacters > 0 ? String.valueOf(maxCharacters) : minCharacters > 0 ? minCharacters + "+" : null;
        counterLabel.setText(range == null ? "" : len + " / " + range);
        refresh();
    }

    /** Checks the length against min/max (an empty text counts too) and returns whether the box is free of errors. */
    public boolean validate() {
        touched = true;
        updateCounter();
        return !isOnError();
    }

    public boolean isOnError() {
        return errorText != null || counterError;
    }

    public void setError(String error, boolean giveFocus) {
        errorText = error;
        if (giveFocus) editText.requestFocus();
        refresh();
    }

    public void removeError() {
        setError(null, false);
    }

    public void setSimpleTextChangeWatcher(SimpleTextChangedWatcher watcher) {
        this.watcher = watcher;
    }

    public AppCompatImageButton getEndIconImageButton() { return endIconButton; }
    public AppCompatImageButton getIconImageButton() { return iconButton; }
    public View getPanel() { return panel; }
    public View getBottomLine() { return bottomLine; }
    public TextView getFloatingLabel() { return floatingLabel; }
    public TextView getHelperLabel() { return helperLabel; }
    public TextView getCounterLabel() { return counterLabel; }
    public String getCounterText() { return counterLabel.getText().toString(); }

    public boolean getAlwaysShowHint() { return alwaysShowHint; }
    public void setAlwaysShowHint(boolean v) { alwaysShowHint = v; refresh(); }
    public int getCounterTextColor() { return counterTextColor; }
    public void setCounterTextColor(int c) { counterTextColor = c; refresh(); }
    public int getHelperTextColor() { return helperTextColor; }
    public void setHelperTextColor(int c) { helperTextColor = c; refresh(); }
    public String getHelperText() { return helperText; }
    public void setHelperText(String t) { helperText = t == null ? "" : t; refresh(); }
    public String getLabelText() { return floatingLabel.getText().toString(); }
    public void setLabelText(String t) { floatingLabel.setText(t); }
    public int getMaxCharacters() { return maxCharacters; }
    public void setMaxCharacters(int n) { maxCharacters = n; updateCounter(); }
    public void removeMaxCharacters() { setMaxCharacters(0); }
    public int getMinCharacters() { return minCharacters; }
    public void setMinCharacters(int n) { minCharacters = n; updateCounter(); }
    public void removeMinCharacters() { setMinCharacters(0); }
    public void setErrorColor(int c) { errorColor = c; refresh(); }
    public void setPrimaryColor(int c) { primaryColor = c; refresh(); }
    public void setSecondaryColor(int c) { secondaryColor = c; refresh(); }
    public void setPanelBackgroundColor(int c) { panel.setBackgroundColor(c); }
    public void setIsResponsiveIconColor(boolean v) { responsiveIconColor = v; refresh(); }
    public void setHasClearButton(boolean v) { hasClearButton = v; refresh(); }

    public void setIconSignifier(Drawable icon) {
        iconButton.setImageDrawable(icon);
        iconButton.setVisibility(VISIBLE);
    }

    public void removeIconSignifier() { iconButton.setVisibility(GONE); }

    public void setEndIcon(Drawable icon) {
        endIconButton.setImageDrawable(icon);
        endIconButton.setVisibility(VISIBLE);
    }

    public void removeEndIcon() { endIconButton.setVisibility(GONE); }

    public void setHasFocus(boolean focus) {
        if (focus) editText.requestFocus();
        else editText.clearFocus();
    }

    public boolean getUseDenseSpacing() { return denseSpacing; }

    public void setUseDenseSpacing(boolean dense) {
        denseSpacing = dense;
        int p = dp(dense ? 4 : 8);
        panel.setPadding(p, p, p, p);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        editText.setEnabled(enabled);
        editText.setTextColor(enabled ? DEFAULT_TEXT_COLOR : DEFAULT_DISABLED_TEXT_COLOR);
        iconButton.setEnabled(enabled);
        endIconButton.setEnabled(enabled);
        refresh();
    }
}
