// Stand-in for the FloatingSearchView library (the build whose wrapper is Wrapper.java): written from its callers in this project.
package com.telvirix.floatingsearchview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

/**
 * A search bar: left action (menu, search or home icon, or a progress spinner), the query field,
 * a clear button and a voice button. Reports query changes, the IME search action and the menu.
 */
public class FloatingSearchView extends FrameLayout {

    public interface OnQueryChangeListener {
        void onSearchTextChanged(String oldQuery, String newQuery);
    }

    public interface OnSearchListener {
        void onSearchAction(String currentQuery);
    }

    public interface OnLeftMenuClickListener {
        void onMenuOpened();
        void onMenuClosed();
    }

    private static final int MODE_HAMBURGER = 1, MODE_SEARCH = 2, MODE_NO_LEFT_ACTION = 4;

    View mVoiceButton;
    private final View querySection, divider, progress;
    private final ImageView leftAction, clearButton;
    private final EditText input;
    private final DrawerArrowDrawable menuDrawable;
    private OnQueryChangeListener queryListener;
    private OnSearchListener searchListener;
    private OnLeftMenuClickListener menuListener;
    private String oldQuery = "", voiceHint;
    private CharSequence title;
    private int leftActionMode = MODE_HAMBURGER;
    private boolean menuOpen, titleSet, quiet;
    private boolean closeOnKeyboardDismiss = true, dismissOnOutsideClick = true, dimBackground = true;

    public FloatingSearchView(Context context) {
        super(context);
        inflate(context, R.layout.floating_search_layout, this);
        querySection = findViewById(R.id.search_query_section);
        divider = findViewById(R.id.divider);
        progress = findViewById(R.id.search_bar_search_progress);
        leftAction = findViewById(R.id.left_action);
        clearButton = findViewById(R.id.clear_btn);
        input = findViewById(R.id.search_bar_text);
        ViewGroup menu = findViewById(R.id.menu_view);
        mVoiceButton = LayoutInflater.from(context).inflate(R.layout.action_item_layout, menu, false);
        mVoiceButton.setId(R.id.action_voice);
        ((ImageView) mVoiceButton).setImageResource(R.drawable.ic_mic_black_24dp);
        mVoiceButton.setVisibility(GONE);
        menu.addView(mVoiceButton);
        menuDrawable = new DrawerArrowDrawable(context);
        menuDrawable.setColor(getResources().getColor(R.color.left_action_icon, null));
        setLeftActionMode(MODE_HAMBURGER);
        leftAction.setOnClickListener(v -> {
            if (input.hasFocus()) clearSearchFocus();
            else if (leftActionMode == MODE_HAMBURGER) {
                if (menuOpen) closeMenu(true);
                else openMenu(true);
            } else if (leftActionMode == MODE_SEARCH) showKeyboard();
        });
        clearButton.setOnClickListener(v -> input.setText(""));
        input.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) {
                String query = s.toString();
                clearButton.setVisibility(query.isEmpty() || !input.hasFocus() ? GONE : VISIBLE);
                if (!quiet && !query.equals(oldQuery) && queryListener != null) queryListener.onSearchTextChanged(oldQuery, query);
                oldQuery = query;
            }
        });
        input.setOnEditorActionListener((v, actionId, event) -> {
            if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) return true;
            if (searchListener != null) searchListener.onSearchAction(input.getText().toString());
            if (closeOnKeyboardDismiss) clearSearchFocus();
            return true;
        });
        input.setOnFocusChangeListener((v, focused) -> {
            super.setBackgroundColor(focused && dimBackground ? 0x66000000 : Color.TRANSPARENT);
            if (leftActionMode == MODE_HAMBURGER) menuDrawable.setProgress(focused || menuOpen ? 1 : 0);
            clearButton.setVisibility(focused && input.length() > 0 ? VISIBLE : GONE);
            if (titleSet) setQuietly(focused ? "" : title);
        });
    }

    private void setQuietly(CharSequence text) {
        quiet = true;
        input.setText(text);
        quiet = false;
    }

    private void showKeyboard() {
        input.requestFocus();
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(input, 0);
    }

    public void clearSearchFocus() {
        input.clearFocus();
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(input.getWindowToken(), 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!input.hasFocus() || !dismissOnOutsideClick) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) clearSearchFocus();
        return true;
    }

    public void setOnQueryChangeListener(OnQueryChangeListener listener) { queryListener = listener; }
    public void setOnSearchListener(OnSearchListener listener) { searchListener = listener; }
    public void setOnLeftMenuClickListener(OnLeftMenuClickListener listener) { menuListener = listener; }

    /** Listens once for speech and submits what was heard as the query. */
    public void onVoiceClicked(BA ba) {
        if (!SpeechRecognizer.isRecognitionAvailable(ba.context)) {
            Toast.makeText(ba.context, "Voice input is not available", Toast.LENGTH_SHORT).show();
            return;
        }
        SpeechRecognizer recognizer = SpeechRecognizer.createSpeechRecognizer(ba.context);
        recognizer.setRecognitionListener(new RecognitionListener() {
            public void onReadyForSpeech(Bundle params) {}
            public void onBeginningOfSpeech() {}
            public void onRmsChanged(float rmsdB) {}
            public void onBufferReceived(byte[] buffer) {}
            public void onEndOfSpeech() {}
            public void onPartialResults(Bundle partialResults) {}
            public void onEvent(int eventType, Bundle params) {}
            public void onError(int error) { recognizer.destroy(); }
            public void onResults(Bundle results) {
                recognizer.destroy();
                ArrayList<String> heard = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                if (heard == null || heard.isEmpty()) return;
                setSearchText(heard.get(0));
                if (searchListener != null) searchListener.onSearchAction(heard.get(0));
            }
        });
        recognizer.startListening(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_PROMPT, voiceHint));
    }

    public void setLeftActionMode(int mode) {
        leftActionMode = mode;
        leftAction.setVisibility(mode == MODE_NO_LEFT_ACTION ? GONE : VISIBLE);
        if (mode == MODE_HAMBURGER) leftAction.setImageDrawable(menuDrawable);
        else leftAction.setImageResource(mode == MODE_SEARCH ? R.drawable.ic_search_black_24dp : R.drawable.ic_arrow_back_black_24dp);
    }

    /**
     * withAnim is ignored in this stub, so the icon switches to the arrow at once; the
     * FloatingSearchView library's openMenu animates the hamburger into the arrow when withAnim is
     * true and only jumps when it is false. Both set the open state and then call onMenuOpened.
     */
    public void openMenu(boolean withAnim) {
        setLeftMenuOpen(true);
        if (menuListener != null) menuListener.onMenuOpened();
    }

    /**
     * withAnim is ignored here as well: the arrow turns back into the hamburger at once, where the
     * library animates it when withAnim is true.
     */
    public void closeMenu(boolean withAnim) {
        setLeftMenuOpen(false);
        if (menuListener != null) menuListener.onMenuClosed();
    }

    public void setLeftMenuOpen(boolean open) {
        menuOpen = open;
        menuDrawable.setProgress(open ? 1 : 0);
    }

    public void setMenuIconProgress(float progress) { menuDrawable.setProgress(progress); }

    public void showProgress() {
        leftAction.setVisibility(GONE);
        progress.setVisibility(VISIBLE);
    }

    public void hideProgress() {
        progress.setVisibility(GONE);
        leftAction.setVisibility(leftActionMode == MODE_NO_LEFT_ACTION ? GONE : VISIBLE);
    }

    public void setSearchBarTitle(CharSequence text) {
        title = text;
        titleSet = true;
        if (!input.hasFocus()) setQuietly(text);
    }

    public void setSearchText(CharSequence text) {
        titleSet = false;
        input.setText(text);
        input.setSelection(input.length());
    }

    public void setLeftActionIconColor(int color) {
        menuDrawable.setColor(color);
        leftAction.setColorFilter(color);
    }

    public void setBtnColors(int color) {
        clearButton.setColorFilter(color);
        ((ImageView) mVoiceButton).setColorFilter(color);
    }

    @Override
    public void setBackgroundColor(int color) { querySection.setBackgroundColor(color); }

    public void setViewTextColor(int color) { input.setTextColor(color); }
    public void setQueryTextColor(int color) { input.setTextColor(color); }
    public void setHintTextColor(int color) { input.setHintTextColor(color); }
    public void setQueryTextSize(int size) { input.setTextSize(size); }
    public void setDividerColor(int color) { divider.setBackgroundColor(color); }
    public void setSearchHint(String hint) { input.setHint(hint); }
    public void setTypeFace(Typeface typeface) { input.setTypeface(typeface); }
    public void setVoiceHint(String hint) { voiceHint = hint; }
    public void setShowVoiceInput(boolean show) { mVoiceButton.setVisibility(show ? VISIBLE : GONE); }
    public void setShowSearchKey(boolean show) { input.setImeOptions(show ? EditorInfo.IME_ACTION_SEARCH : EditorInfo.IME_ACTION_NONE); }
    public void setCloseSearchOnKeyboardDismiss(boolean close) { closeOnKeyboardDismiss = close; }
    public void setDismissOnOutsideClick(boolean dismiss) { dismissOnOutsideClick = dismiss; }
    public void setDimBackground(boolean dim) { dimBackground = dim; }

    public void setSearchFocusable(boolean focusable) {
        input.setFocusable(focusable);
        input.setFocusableInTouchMode(focusable);
    }
}
