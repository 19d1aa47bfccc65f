// Stands for MPAndroidChart's data.Entry (not served here): one point, x and y.
package com.github.mikephil.charting.data;

public class Entry {
    /**
     * Final here; MPAndroidChart's Entry has setters.
     */
    public final float x;
    public final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getY() {
        return y;
    }

    @Override
    public String toString() {
        return "Entry, x: " + x + " y: " + y;
    }
}
