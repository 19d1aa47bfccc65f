package j2;

import android.content.Context;

import com.google.android.material.color.MaterialColors;

/**
 * Stands for Material's MaterialColors under its shrunk name: w = getColor(context, attr, default).
 */
public final class b_2 {
    public static int w(Context context, int attr, int defaultValue) {
        return MaterialColors.getColor(context, attr, defaultValue);
    }
}
