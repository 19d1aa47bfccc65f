// Stands for MPAndroidChart's data.BarData (R8 package a3; not served here): the bar data sets of a
// chart and the bar width.
package a3;

import java.util.List;

public class BarData {
    public final List<BarDataSet> dataSets;
    /** barWidth, as a share of one x unit */
    public float j = 0.85f;

    public BarData(List<BarDataSet> dataSets) {
        this.dataSets = dataSets;
    }
}
