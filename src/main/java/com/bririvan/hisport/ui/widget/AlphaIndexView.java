/*
 * Divides the view's height into 27 equal slots, one per letter, and uses the same slot math for
 * drawing and for touch. onDraw centres each letter in its slot and highlights the selected one.
 * onTouchEvent maps the finger's y to a slot and reports a letter only when the slot changes.
 * Lifting or cancelling the touch clears the highlight.
 */
package com.bririvan.hisport.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The A-Z side bar of the contact picker: draws the letters top to bottom and tells the listener
 * which one the finger is on.
 */
public class AlphaIndexView extends View {
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /** Told the letter under the finger each time it changes. */
    public interface IndexListener {
        void onIndexSelected(String letter);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private IndexListener listener;
    /**
     * -1 means no letter is highlighted, because it matches no index in onDraw.
     */
    private int selected = -1;

    public AlphaIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setListener(IndexListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float slot = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == selected ? Color.parseColor("#1E88E5") : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == selected);
            // The baseline is the slot's top plus half of slot height plus text size, which
            // roughly centres the glyph. With height 540 the slot is 20, so with text size 12 the
            // letter at index 0 sits at y 16.
            canvas.drawText(LETTERS[i], getWidth() / 2f, slot * i + (slot + paint.getTextSize()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            selected = -1;
        } else {
            // With height 540 and y 100 this gives 100 / 540 * 27 = 5, which is the letter "F".
            int index = (int) (event.getY() / getHeight() * LETTERS.length);
            // A drag can leave the view above or below, giving a negative or too-large index; y
            // exactly 540 gives 27, which is clamped to 26, the "#".
            index = Math.max(0, Math.min(LETTERS.length - 1, index));
            // Reporting only on a change stops a slow drag inside one slot from firing repeatedly.
            if (index != selected) {
                selected = index;
                if (listener != null) {
                    listener.onIndexSelected(LETTERS[index]);
                }
            }
        }
        invalidate();
        // Returning true claims the gesture, so move and up events keep arriving after the down.
        return true;
    }
}
