/*
 * Converts dp to whole pixels by display density, rounded: 10dp at density 1.5 gives 15.
 */
package util;

import android.content.Context;

/** Screen-density conversions. */
public final class DensityUtil {
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
