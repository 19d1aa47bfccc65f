// Stands for MPAndroidChart's components.ComponentBase (R8 package z2; not served here): what every
// chart component shares. Letters are the R8 field and method names the app uses.
package z2;

import android.graphics.Color;

import h3.Utils;

public abstract class ComponentBase {
    /** enabled */
    public boolean a = true;
    /** textColor */
    public int e = Color.DKGRAY;
    public float textSize = Utils.c(10f);

    /** setTextSize, in dp */
    public void a(float size) {
        textSize = Utils.c(size);
    }
}
