// Stands for MPAndroidChart's utils.Utils (not served here).
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public final class Utils {
    /** dp to pixels at the display's density. */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
