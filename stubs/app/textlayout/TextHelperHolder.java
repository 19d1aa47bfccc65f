package app.textlayout;

import app.typeface.TypefaceCallback;

/**
 * Stands for the ApplyFont lambda of Material's CollapsingTextHelper: the helper a
 * TypefaceCallback pushes its typeface into.
 */
public final class TextHelperHolder implements TypefaceCallback.AppearanceHolder {
    public final TextLayoutHelper helper;

    public TextHelperHolder(TextLayoutHelper helper) {
        this.helper = helper;
    }
}
