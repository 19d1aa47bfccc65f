// Stands for MPAndroidChart's data.BarEntry (R8 package a3; not served here): one bar at x, height y.
package a3;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
