package app.common;

import androidx.core.math.MathUtils;

import com.bririvan.hisport.R;

/**
 * Stands for what app.typeface reads from Material: the TextAppearance styleable in the order its
 * indexes expect (R.styleable.TextAppearance of Material/AppCompat, sorted as aapt2 sorts it),
 * MaterialTextAppearance's letterSpacing, and MathUtils.clamp.
 */
public final class AppSettings {
    public static final int[] TEXT_APPEARANCE_ATTRS = {android.R.attr.textSize, android.R.attr.typeface,
            android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint,
            android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx,
            android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily,
            android.R.attr.textFontWeight, R.attr.fontFamily, R.attr.fontVariationSettings, R.attr.textAllCaps};

    public static final int[] LETTER_SPACING_ATTRS = {android.R.attr.letterSpacing};

    public static int clamp(int value, int min, int max) {
        return MathUtils.clamp(value, min, max);
    }
}
