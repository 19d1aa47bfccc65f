// Stands for MPAndroidChart's components.YAxis (not served here): a left or right value axis.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

public class YAxis extends AxisBase {
    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    public final boolean left;
    public YAxisLabelPosition labelPosition = YAxisLabelPosition.OUTSIDE_CHART;
    /** Room above the highest value, % of the range. */
    public float spaceTop = 10f;
    /** Room below the lowest value, % of the range. */
    public float spaceBottom = 10f;
    /** In pixels. */
    public float zeroLineWidth = 1f;
    public boolean drawZeroLine;

    public YAxis(boolean left) {
        this.left = left;
    }

    public void setPosition(YAxisLabelPosition pos) {
        labelPosition = pos;
    }

    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    public void setSpaceBottom(float percent) {
        spaceBottom = percent;
    }

    /** In dp. */
    public void setZeroLineWidth(float width) {
        zeroLineWidth = Utils.convertDpToPixel(width);
    }

    public void setDrawZeroLine(boolean enabled) {
        drawZeroLine = enabled;
    }
}
