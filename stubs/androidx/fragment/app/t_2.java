package androidx.fragment.app;

import android.graphics.Typeface;

/**
 * Stands for Material's TextAppearanceFontCallback under its shrunk name (R8 moved it here):
 * k = onFontRetrievalFailed, l = onFontRetrieved.
 */
public abstract class t_2 {
    public abstract void k(int reason);

    public abstract void l(Typeface typeface, boolean fontResolvedSynchronously);
}
