package app.textlayout;

import android.graphics.Typeface;

/**
 * Stands for Material's CollapsingTextHelper as its font callback uses it: updateTypeface returns
 * whether the typeface changed, recalculate lays the text out again.
 */
public interface TextLayoutHelper {
    boolean updateTypeface(Typeface typeface);

    void recalculate(boolean force);
}
