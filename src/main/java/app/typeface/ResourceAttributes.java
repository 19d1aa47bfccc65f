/*
 * Static helpers that read style attributes, preferring a loader keyed by resource id and falling
 * back to the TypedArray's own value, plus a text-size reader and a font-scale check.
 */
package app.typeface;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;

import androidx.appcompat.widget.TintTypedArray;

import app.colors.ColorStateListLoader;
import app.common.AppSettings;
import app.drawables.DrawableLoader;

public final class ResourceAttributes {

    /**
     * Loads a ColorStateList by looking up the resource id returned by getResourceId. If nothing
     * resolves from that id, the color is inlined in the style and is read directly.
     */
    public static ColorStateList loadColorStateList(Context context, TypedArray attrs, int index) {
        if (attrs.hasValue(index)) {
            int resourceId = attrs.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList value =
                        ColorStateListLoader.load(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }

        ColorStateList value = attrs.getColorStateList(index);
        return value;
    }

    /**
     * The same lookup as loadColorStateList for a TintTypedArray: a resource id of 0 or a null
     * loader result falls through to attrs.getColorStateList.
     */
    public static ColorStateList loadColorStateListCompat(Context context, TintTypedArray attrs, int index) {
        if (attrs.hasValue(index)) {
            int resourceId = attrs.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList value =
                        ColorStateListLoader.load(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }

        ColorStateList value = attrs.getColorStateList(index);
        return value;
    }

    /**
     * Reads index 0 of the text-appearance attributes, the index TextAppearance reads as textSize;
     * a style id of 0 or a missing value returns 0.
     */
    public static int resolveDimensionPixelSize(Context context, int styleResId) {
        if (styleResId == 0) {
            return 0;
        }

        TypedArray array =
                context.obtainStyledAttributes(styleResId, AppSettings.TEXT_APPEARANCE_ATTRS);
        TypedValue tv = new TypedValue();
        boolean getValuePresent = array.getValue(0, tv);
        // Recycled straight after reading, since tv already holds the value.
        array.recycle();
        if (!getValuePresent) {
            return 0;
        }
        int unit;
        // Before API 22 the unit is read from the packed data bits, the same value getComplexUnit
        // returns.
        if (Build.VERSION.SDK_INT >= 22) {
            unit = tv.getComplexUnit();
        } else {
            unit = tv.data >> TypedValue.COMPLEX_UNIT_SHIFT & TypedValue.COMPLEX_UNIT_MASK;
        }
        // SP values are scaled by density alone, not by the user's font scale: 14sp at density 2.0
        // gives 28 px at any font scale. Other units use the platform conversion.
        if (unit == TypedValue.COMPLEX_UNIT_SP) {
            float f = TypedValue.complexToFloat(tv.data) * context.getResources()
                    .getDisplayMetrics().density;
            return Math.round(f);
        } else {
            return TypedValue.complexToDimensionPixelSize(tv.data, context.getResources()
                    .getDisplayMetrics());
        }
    }

    /**
     * The same id-first, inline-second lookup as the color helpers, for drawables.
     */
    public static Drawable loadDrawable(Context context, TypedArray attrs, int index) {
        if (attrs.hasValue(index)) {
            int resourceId = attrs.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable res = DrawableLoader.load(context, resourceId);
                if (res != null) {
                    return res;
                }
            }
        }

        Drawable res = attrs.getDrawable(index);
        return res;
    }

    public static boolean isLargeFontScale(Context context) {
        float fontScale = context.getResources().getConfiguration().fontScale;
        // The threshold is inclusive: a scale of 1.3 counts as large, 1.15 does not.
        return fontScale >= 1.3f;
    }
}
