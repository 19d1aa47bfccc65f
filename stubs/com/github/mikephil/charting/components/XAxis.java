// Stands for MPAndroidChart's components.XAxis (not served here).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    /** Only the constants used here. */
    public enum XAxisPosition { TOP, BOTTOM }

    public XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition pos) {
        position = pos;
    }
}
