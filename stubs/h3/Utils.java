// Stands for MPAndroidChart's utils.Utils (R8 package h3; not served here): c = convertDpToPixel.
package h3;

import android.content.res.Resources;

public final class Utils {
    /** dp to pixels at the display's density. */
    public static float c(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
