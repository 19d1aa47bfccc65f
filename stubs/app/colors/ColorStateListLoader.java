package app.colors;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Stands for AppCompatResources.getColorStateList, as Material's resource helpers call it.
 */
public final class ColorStateListLoader {
    public static ColorStateList load(Context context, int resId) {
        return AppCompatResources.getColorStateList(context, resId);
    }
}
