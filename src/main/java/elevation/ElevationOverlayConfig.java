/*
 * Reads the theme's elevation overlay settings once from a context: whether overlays are on, the
 * overlay, accent and surface colors, and the display density.
 */
package elevation;

import android.content.Context;
import android.util.TypedValue;

import com.bririvan.hisport.R;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public final class ElevationOverlayConfig {
    /**
     * 5.1 rounds to 5.
     */
    public static final int DEFAULT_RADIUS = (int) Math.round(5.1000000000000005d);
    public final int accentColor;
    public final boolean enabled;
    public final float density;
    public final int overlayColor;
    public final int surfaceColor;

    public ElevationOverlayConfig(Context context) {
        TypedValue value = MaterialAttributes.resolve(context, R.attr.elevationOverlayEnabled);
        boolean overlayEnabled = false;
        // Overlays count as enabled only when the attribute resolves, is a boolean (type 18 is
        // TypedValue.TYPE_INT_BOOLEAN) and is nonzero. A missing attribute leaves the flag false.
        if (!(value == null || value.type != 18 || value.data == 0)) {
            overlayEnabled = true;
        }
        // Each color falls back to 0 when its attribute is not set in the theme.
        int overlay = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        int accent = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        int surface = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        // Density is the display's scale factor from dp to pixels, such as 2.0 on a 320 dpi
        // screen.
        float displayDensity = context.getResources().getDisplayMetrics().density;
        this.enabled = overlayEnabled;
        this.overlayColor = overlay;
        this.accentColor = accent;
        this.surfaceColor = surface;
        this.density = displayDensity;
    }
}
