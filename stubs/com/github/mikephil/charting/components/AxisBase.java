// Stands for MPAndroidChart's components.AxisBase (not served here): range, label count, granularity,
// grid lines and label formatter of an axis.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    public ValueFormatter valueFormatter;
    /** The smallest step between labels. */
    public float granularity = 1f;
    public boolean granularityEnabled;
    public boolean drawGridLines = true;
    public float min = Float.NaN;
    public float max = Float.NaN;
    public int labelCount = 6;

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** Also turns granularity on. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setAxisMinimum(float min) {
        this.min = min;
    }

    public void setAxisMaximum(float max) {
        this.max = max;
    }

    public void setLabelCount(int count) {
        labelCount = Math.max(2, Math.min(25, count));
    }

    /** force (exactly count labels) is not drawn here. */
    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
    }

    public String label(float value) {
        // Without a formatter, whole values lose their decimals and others keep one;
        // MPAndroidChart sets the decimals from the axis range.
        if (valueFormatter != null) return valueFormatter.getFormattedValue(value);
        return value == (int) value ? String.valueOf((int) value) : String.format("%.1f", value);
    }
}
