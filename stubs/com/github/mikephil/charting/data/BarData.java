// Stands for MPAndroidChart's data.BarData (not served here): the bar data sets of a chart and the bar
// width.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarData {
    public final List<BarDataSet> dataSets;
    /** As a share of one x unit. */
    public float barWidth = 0.85f;

    public BarData(List<BarDataSet> dataSets) {
        this.dataSets = dataSets;
    }

    public void setBarWidth(float width) {
        barWidth = width;
    }
}
