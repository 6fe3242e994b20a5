// Stand-in for the RangeBarWrapper B4A library wrapper: written from its callers in this project.
package de.donmanfred;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * A bar of ticks from tickStart to tickEnd every tickInterval with two thumbs. Dragging a thumb to
 * another tick raises {@code <ev>_onrangebarchange(bar, leftIndex, rightIndex, leftValue,
 * rightValue)}, the values as plain number strings (e.g. "10000").
 */
public class RangeBarWrapper extends ViewWrapper<RangeBarWrapper.RangeBar> {

    public void Initialize(BA ba, String eventName) {
        RangeBar bar = new RangeBar(ba.context);
        String ev = eventName.toLowerCase(BA.cul) + "_onrangebarchange";
        bar.onChange = () -> ba.raiseEvent(bar, ev, bar, bar.left, bar.right, bar.value(bar.left), bar.value(bar.right));
        setObject(bar);
    }

    public void setBarColor(int color) { getObject().set(() -> getObject().barColor = color); }

    public void setConnectingLineColor(int color) { getObject().set(() -> getObject().lineColor = color); }

    public void setTickColor(int color) { getObject().set(() -> getObject().tickColor = color); }

    public void setSelectorColor(int color) { getObject().set(() -> getObject().selectorColor = color); }

    public void setPinColor(int color) { getObject().set(() -> getObject().pinColor = color); }

    public void setTickStart(float start) { getObject().set(() -> getObject().start = start); }

    public void setTickEnd(float end) { getObject().set(() -> getObject().end = end); }

    public void setTickInterval(float interval) { getObject().set(() -> getObject().interval = interval); }

    public void setPinRadius(float radius) { getObject().set(() -> getObject().pinRadius = radius); }

    public void setTickHeight(float height) { getObject().set(() -> getObject().tickHeight = height); }

    public void setRangePinsByValue(float left, float right) {
        RangeBar bar = getObject();
        bar.set(() -> {
            bar.left = Math.round((left - bar.start) / bar.interval);
            bar.right = Math.round((right - bar.start) / bar.interval);
        });
    }

    public static class RangeBar extends View {
        int barColor = Color.LTGRAY, lineColor = Color.BLUE, tickColor = Color.BLACK, selectorColor = Color.BLUE, pinColor = Color.BLUE;
        float start = 0, end = 5, interval = 1, pinRadius, tickHeight;
        int left = 0, right = Integer.MAX_VALUE, dragging = -1;
        Runnable onChange;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float dp = getResources().getDisplayMetrics().density;

        RangeBar(Context context) { super(context); }

        void set(Runnable change) {
            change.run();
            int last = count() - 1;
            right = Math.max(0, Math.min(last, right));
            left = Math.max(0, Math.min(right, left));
            invalidate();
        }

        int count() { return interval > 0 ? (int) ((end - start) / interval) + 1 : 1; }

        String value(int index) {
            float v = start + index * interval;
            return v == (long) v ? String.valueOf((long) v) : String.valueOf(v);
        }

        private float radius() { return Math.max(pinRadius, 10 * dp); }

        private float x(int index) {
            float r = radius();
            return r + (getWidth() - 2 * r) * (count() > 1 ? index / (float) (count() - 1) : 0);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cy = getHeight() / 2f;
            paint.setStrokeWidth(2 * dp);
            paint.setColor(barColor);
            canvas.drawLine(x(0), cy, x(count() - 1), cy, paint);
            paint.setColor(tickColor);
            for (int i = 0; i < count() && count() <= 200; i++)
                canvas.drawLine(x(i), cy - tickHeight, x(i), cy + tickHeight, paint);
            paint.setStrokeWidth(4 * dp);
            paint.setColor(lineColor);
            canvas.drawLine(x(left), cy, x(right), cy, paint);
            for (int i : new int[] {left, right}) {
                paint.setColor(selectorColor);
                canvas.drawCircle(x(i), cy, radius(), paint);
                paint.setColor(pinColor);
                canvas.drawCircle(x(i), cy, pinRadius, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float r = radius(), span = getWidth() - 2 * r;
            int index = span <= 0 ? 0 : Math.round((event.getX() - r) / span * (count() - 1));
            index = Math.max(0, Math.min(count() - 1, index));
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    getParent().requestDisallowInterceptTouchEvent(true);
                    dragging = Math.abs(event.getX() - x(left)) <= Math.abs(event.getX() - x(right)) ? 0 : 1;
                    if (left == right) dragging = index > right ? 1 : 0;
                    // fall through: a tap moves the nearer thumb too
                case MotionEvent.ACTION_MOVE:
                    if (dragging < 0) break;
                    int l = dragging == 0 ? Math.min(index, right) : left, rr = dragging == 1 ? Math.max(index, left) : right;
                    if (l != left || rr != right) {
                        left = l;
                        right = rr;
                        invalidate();
                        onChange.run();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = -1;
                    break;
            }
            return true;
        }
    }
}
