/*
 * Applies the system font weight adjustment to a typeface on API 31 and later, returning null when
 * nothing changes so that callers keep their own typeface.
 */
package app.typeface;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;

import app.common.AppSettings;

public final class FontWeightCompat {
    public static Typeface applyWeightAdjustment(Configuration config, Typeface typeface) {
        if (Build.VERSION.SDK_INT >= 31) {
            int adjustment = config.fontWeightAdjustment;
            // Integer.MAX_VALUE marks an undefined adjustment. Example: weight 400 plus adjustment
            // 300 requests weight 700.
            if (adjustment != Integer.MAX_VALUE && adjustment != 0) {
                // 按系统设置调整字重，限制在 1 到 1000 之间
                int updateWeight = AppSettings.clamp(typeface.getWeight() + adjustment, 1, 1000);
                return Typeface.create(typeface, updateWeight, typeface.isItalic());
            }
        }
        return null;
    }
}
