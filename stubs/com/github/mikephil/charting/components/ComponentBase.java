// Stands for MPAndroidChart's components.ComponentBase (not served here): what every chart component
// shares.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.utils.Utils;

public abstract class ComponentBase {
    public boolean enabled = true;
    public int textColor = Color.DKGRAY;
    /** In pixels. */
    public float textSize = Utils.convertDpToPixel(10f);

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    /** In dp. */
    public void setTextSize(float size) {
        // MPAndroidChart clamps this to 6–24 dp; this stub does not.
        textSize = Utils.convertDpToPixel(size);
    }
}
