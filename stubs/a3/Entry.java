// Stands for MPAndroidChart's data.Entry (R8 package a3; not served here): one point, x and y.
package a3;

public class Entry {
    public final float x;
    public final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** getY */
    public float b() {
        return y;
    }

    @Override
    public String toString() {
        return "Entry, x: " + x + " y: " + y;
    }
}
