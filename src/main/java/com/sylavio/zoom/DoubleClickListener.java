/*
 * Splits a view's clicks into two callbacks: every click calls onClick, and a click that comes
 * within the qualification span of the previous one also calls onDoubleClick.
 */
package com.sylavio.zoom;

import android.os.SystemClock;
import android.view.View;

public abstract class DoubleClickListener implements View.OnClickListener {

    private static final long DEFAULT_QUALIFICATION_SPAN = 200;
    private long doubleClickQualificationSpanInMillis;
    private long timestampLastClick;

    public DoubleClickListener() {
        doubleClickQualificationSpanInMillis = DEFAULT_QUALIFICATION_SPAN;
        timestampLastClick = 0;
    }

    public DoubleClickListener(long doubleClickQualificationSpanInMillis) {
        this.doubleClickQualificationSpanInMillis = doubleClickQualificationSpanInMillis;
        timestampLastClick = 0;
    }

    @Override
    public void onClick(View v) {
        onClick();
        // With a 200 ms span, clicks at 1000 and 1150 ms differ by 150, so the second is a double
        // click; the first click is measured from 0.
        if ((SystemClock.elapsedRealtime() - timestampLastClick) < doubleClickQualificationSpanInMillis) {
            onDoubleClick();
        }
        // Updated after every click, so three quick clicks give two double clicks.
        timestampLastClick = SystemClock.elapsedRealtime();
    }

    public abstract void onClick();

    public abstract void onDoubleClick();

}
