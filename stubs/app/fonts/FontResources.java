package app.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

/**
 * Stands for ResourcesCompat's font loading as Material's TextAppearance calls it (R8 dropped the
 * Handler argument of loadFont); the cached-only load is getCachedFont.
 */
public final class FontResources {
    public static Typeface getFont(Context context, int id) {
        return ResourcesCompat.getFont(context, id);
    }

    public static Typeface loadFont(Context context, int id, TypedValue value, int style, FontCallback callback,
                                    boolean fromLayoutInflater, boolean cachedOnly) {
        return cachedOnly ? ResourcesCompat.getCachedFont(context, id)
                : ResourcesCompat.getFont(context, id, value, style, callback);
    }

    public abstract static class FontCallback extends ResourcesCompat.FontCallback {
        public final void failAsync(int reason) {
            callbackFailAsync(reason, null);
        }
    }
}
