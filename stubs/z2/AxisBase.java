// Stands for MPAndroidChart's components.AxisBase (R8 package z2; not served here): range, label count,
// granularity, grid lines and label formatter of an axis. Letters are the R8 names the app uses.
package z2;

import b3.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    /** valueFormatter */
    public ValueFormatter f;
    /** granularity: the smallest step between labels */
    public float o = 1f;
    /** granularityEnabled */
    public boolean p;
    /** drawGridLines */
    public boolean r = true;
    public float min = Float.NaN;
    public float max = Float.NaN;
    public int labelCount = 6;

    /** setAxisMinimum */
    public void g(float min) {
        this.min = min;
    }

    /** setAxisMaximum */
    public void f(float max) {
        this.max = max;
    }

    /** setLabelCount */
    public void i(int count) {
        labelCount = Math.max(2, Math.min(25, count));
    }

    public String label(float value) {
        if (f != null) return f.getFormattedValue(value);
        return value == (int) value ? String.valueOf((int) value) : String.format("%.1f", value);
    }
}
