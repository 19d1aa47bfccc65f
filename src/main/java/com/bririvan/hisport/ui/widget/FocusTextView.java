package com.bririvan.hisport.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that always reports focus, so a single-line title with ellipsize="marquee" scrolls.
 */
public class FocusTextView extends AppCompatTextView {
    public FocusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isFocused() {
        // A marquee runs only on a focused or selected view. Reporting focus starts it without
        // taking real focus.
        return true;
    }
}
