// Stands for MPAndroidChart's data.BarDataSet (not served here); the label argument was dropped by R8.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    public BarDataSet(List<BarEntry> entries) {
        super(entries);
    }
}
