/*
 * Applies a font result to a text layout helper: the retrieved typeface on success, or the
 * fallback typeface given at construction on failure.
 */
package app.typeface;

import android.graphics.Typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;

import app.textlayout.TextHelperHolder;
import app.textlayout.TextLayoutHelper;

public final class TypefaceCallback extends TextAppearanceFontCallback {
    public boolean cancelled;
    public final Typeface typeface;
    public final AppearanceHolder holder;

    /**
     * Does nothing while cancelled is true. The holder must also be a TextHelperHolder, or the
     * cast throws ClassCastException; recalculate runs only when updateTypeface reports a change.
     */
    public final void applyTypeface(Typeface typeface) {
        if (!cancelled) {
            TextLayoutHelper helper = ((TextHelperHolder) holder).helper;
            if (helper.updateTypeface(typeface)) {
                helper.recalculate(false);
            }
        }
    }

    public TypefaceCallback(AppearanceHolder holder, Typeface typeface) {
        this.typeface = typeface;
        this.holder = holder;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        applyTypeface(typeface);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        applyTypeface(typeface);
    }

    public interface AppearanceHolder {}
}
