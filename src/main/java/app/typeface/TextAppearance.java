/*
 * Reads a text appearance style into fields once, then resolves its typeface and paints a
 * TextPaint with it. The resolved typeface is cached in font, with fontLoaded as the shared flag.
 * loadFont resolves synchronously, fetchFont also handles asynchronous loading and reports through
 * a callback, and ensureTypeface supplies a fallback built from fontFamily or fontFamilyIndex.
 * applyFontWithCallback paints the fallback first and repaints when the real font arrives;
 * updateDrawState adds color and shadow on top.
 */
package app.typeface;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import com.google.android.material.resources.TextAppearanceFontCallback;

import app.common.AppSettings;
import app.fonts.FontResources;

public final class TextAppearance {
    private static final String TAG = "TextAppearance";

    public final String fontFamily;
    public final int fontId;
    public final int textStyle;
    public final int fontFamilyIndex;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public ColorStateList textColor;
    public float textSize;
    public Typeface font;
    /**
     * Once true, loadFont returns font without retrying; it is set after every outcome, failures
     * included.
     */
    public boolean fontLoaded = false;

    /**
     *  Whether the text appearance has a {@code android:letterSpacing}
     * attribute; if this attribute is missing we should preserve
     * the value from the parent.
     */
    public final boolean hasLetterSpacing;

    /** The letter spacing provided by the text appearance. */
    public final float letterSpacing;

    /** Obtain the text appearance.  */
    public TextAppearance(Context context, int id) {
        TypedArray appearance =
                context.obtainStyledAttributes(id, AppSettings.TEXT_APPEARANCE_ATTRS);

        // Index 0 is the text size in pixels; a missing size gives 0.
        textSize = appearance.getDimension(0, 0);

        textColor = ResourceAttributes.loadColorStateList(context, appearance, 3);
        ColorStateList textColorHint = ResourceAttributes.loadColorStateList(context, appearance, 4);
        ColorStateList textColorLink = ResourceAttributes.loadColorStateList(context, appearance, 5);

        textStyle = appearance.getInt(2, Typeface.NORMAL);
        // Defaults to 1, which ensureTypeface maps to SANS_SERIF.
        fontFamilyIndex = appearance.getInt(1, 1);
        // When index 12 has a value it takes precedence over index 10, for both the font resource
        // id and the family string.
        fontId = appearance.getResourceId(appearance.hasValue(12)
                                        ? 12
                                        : 10,
                                            0);
        fontFamily = appearance.getString(
                appearance.hasValue(12)
                        ? 12
                        : 10);
        appearance.getBoolean(14, false);

        shadowColor = ResourceAttributes.loadColorStateList(context, appearance, 6);
        shadowDx = appearance.getFloat(7, 0);
        shadowDy = appearance.getFloat(8, 0);
        shadowRadius = appearance.getFloat(9, 0);

        appearance.recycle();

        // Letter spacing comes from a second attribute array, so hasLetterSpacing can tell an
        // absent value from an explicit 0.
        appearance = context.obtainStyledAttributes(id, AppSettings.LETTER_SPACING_ATTRS);
        hasLetterSpacing = appearance.hasValue(0);
        letterSpacing = appearance.getFloat(0, 0);
        appearance.recycle();
    }

    /**
     * After the first call this returns the cached font. A restricted context skips resource
     * loading, a loaded font is re-created with textStyle, and any failure falls through to the
     * fallback from ensureTypeface.
     */
    public final Typeface loadFont(final Context context) {
        if (fontLoaded) {
            return font;
        }

        if (!context.isRestricted()) {
            try {
                font = FontResources.getFont(context, fontId);
                if (font != null) {
                    font = Typeface.create(font, textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException e) {
                // Ignored; the fallback typeface is created below.
            } catch (Exception e) {
                Log.d(TAG, "Error loading font " + fontFamily, e);
            }
        }

        // Runs even after a successful load; it only changes font while font is still null.
        ensureTypeface();
        fontLoaded = true;
        return font;
    }

    /**
     * Reports synchronously with true when the font is already settled (loadable right away,
     * fontId 0, or loaded earlier); otherwise the result comes later through the FontResources
     * callback, either as a typeface with false or as a failure reason.
     */
    public final void fetchFont(final Context context, final TextAppearanceFontCallback callback) {
        if (isFontCached(context)) {
            // 字体可同步获取时直接加载
            loadFont(context);
        } else {
            // 创建 TextAppearance 默认的字体
            ensureTypeface();
        }
        // With no font resource id, the callback receives the ensureTypeface fallback at once.
        final int id = fontId;
        // 没有字体资源时直接视为已加载
        if (id == 0) {
            fontLoaded = true;
        }

        if (fontLoaded) {
            callback.onFontRetrieved(font, true);
            return;
        }

        try {
            FontResources.FontCallback fontCallback = new FontResources.FontCallback() {
                @Override
                public void onFontRetrievalFailed(int reason) {
                    fontLoaded = true;
                    callback.onFontRetrievalFailed(reason);
                }

                @Override
                public void onFontRetrieved(Typeface font) {
                    // The retrieved typeface is re-styled with textStyle before caching, so later
                    // loadFont calls return the styled one.
                    TextAppearance.this.font = Typeface.create(font, textStyle);
                    fontLoaded = true;
                    callback.onFontRetrieved(TextAppearance.this.font, false /* fontResolvedSynchronously */);
                }
            };
            // A restricted context is reported as a failure through failAsync instead of loading.
            if (context.isRestricted()) {
                fontCallback.failAsync(-4);
            } else {
                FontResources.loadFont(context, id, new TypedValue(), 0,
                        fontCallback, false, false);
            }

        } catch (Resources.NotFoundException e) {
            // Both catches mark the font loaded, so later calls return the fallback without
            // another attempt.
            fontLoaded = true;
            callback.onFontRetrievalFailed(1);
        } catch (Exception e) {
            Log.d(TAG, "Error loading font " + fontFamily, e);
            fontLoaded = true;
            callback.onFontRetrievalFailed(-3);
        }
    }

    /** 字体不可同步获取时先使用默认字体，再异步加载目标字体 */
    public final void applyFontWithCallback(Context context, final TextPaint textPaint, final TextAppearanceFontCallback callback) {
        if (isFontCached(context)) {
            applyFontToPaint(context, textPaint, loadFont(context));
        } else {
            ensureTypeface();
            applyFontToPaint(context, textPaint, font);
            // The wrapper repaints textPaint when the font arrives and then forwards the result to
            // callback.
            fetchFont(context, new TextPaintCallback(this, context, textPaint, callback));
        }
    }

    public final void applyFontToPaint(Context context, TextPaint textPaint, Typeface typeface) {
        Configuration configuration = context.getResources().getConfiguration();
        // A non-null result carries the system weight adjustment; null keeps typeface as given.
        Typeface newTypeface = FontWeightCompat.applyWeightAdjustment(configuration, typeface);
        if (newTypeface != null) {
            typeface = newTypeface;
        }

        textPaint.setTypeface(typeface);
        // fakeStyle holds the style bits the typeface lacks: textStyle BOLD_ITALIC (3) on a BOLD
        // typeface (1) gives 3 & ~1 = 2, so the text is skewed by -0.25 and not faked bold.
        int fakeStyle = this.textStyle & ~ typeface.getStyle();
        textPaint.setFakeBoldText((fakeStyle & Typeface.BOLD) != 0);
        textPaint.setTextSkewX((fakeStyle & Typeface.ITALIC) != 0 ? -0.25f : 0);
        textPaint.setTextSize(textSize);

        // Without the attribute the paint keeps whatever letter spacing it already had.
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }

    /**
     * Leaves an existing font alone; otherwise tries the family name, then the index mapping,
     * where any value other than 1, 2 or 3 gives DEFAULT.
     */
    public final void ensureTypeface() {
        if (font == null) {
            if (fontFamily != null) {
                font = Typeface.create(fontFamily, textStyle);
            }
        }

        if (font == null) {
            // Try to create a new typeface
            switch (fontFamilyIndex) { // 定义字体的类型，将转化为 Typeface 类型
                case 1:
                    font = Typeface.SANS_SERIF;
                    break;
                case 2:
                    font = Typeface.SERIF;
                    break;
                case 3:
                    font = Typeface.MONOSPACE;
                    break;
                default:
                    font = Typeface.DEFAULT;
            }

            // 按照给定的字体类型和样式创建 Typeface
            font = Typeface.create(font, textStyle);
        }
    }

    /** 判断字体资源能否同步加载 */
    public final boolean isFontCached(Context context) {
        // True only when a font resource id is set, the context is not restricted and
        // FontResources.loadFont returns a typeface without a callback.
        Typeface typeface = null;

        if (fontId != 0) {
            if (!context.isRestricted()) {
                typeface = FontResources.loadFont(context, fontId, new TypedValue(), 0, null,
                        false, true);
            }
        }

        return typeface != null;
    }

    /**
     * Font first, then color: the text color follows paint.drawableState, with black when no color
     * was set, and the shadow uses transparent when no shadow color was set.
     */
    public final void updateDrawState(Context context, TextPaint paint, TextAppearanceFontCallback c) {
        applyFontWithCallback(context, paint, c);

        ColorStateList textColor = this.textColor;
        paint.setColor(textColor != null
                ? textColor.getColorForState(paint.drawableState, textColor.getDefaultColor())
                : Color.BLACK);

        float shadowRadius = this.shadowRadius;
        float shadowDx = this.shadowDx;
        float shadowDy = this.shadowDy;
        ColorStateList shadowColor = this.shadowColor;
        paint.setShadowLayer(shadowRadius, shadowDx, shadowDy,
                shadowColor != null
                        ? shadowColor.getColorForState(paint.drawableState, shadowColor.getDefaultColor())
                        : Color.TRANSPARENT);
    }
}
