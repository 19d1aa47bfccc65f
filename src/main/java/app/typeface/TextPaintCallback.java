package app.typeface;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.fragment.app.t_2;

/**
 * Wraps another callback for one paint and one appearance.
 */
public final class TextPaintCallback extends t_2 {
    public final TextAppearance appearance;
    public final Context context;
    public final TextPaint paint;
    public final t_2 callback;

    public TextPaintCallback(TextAppearance appearance, Context context, TextPaint paint, t_2 callback) {
        this.appearance = appearance;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public final void k(int reason) {
        callback.k(reason);
    }

    @Override
    public final void l(Typeface typeface, boolean fontResolvedSynchronously) {
        // The paint is updated before forwarding, so the wrapped callback sees it changed.
        // Failures pass through and leave the fallback font on the paint.
        appearance.applyFontToPaint(context, paint, typeface);
        callback.l(typeface, fontResolvedSynchronously);
    }
}
