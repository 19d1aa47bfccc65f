// Stands for MPAndroidChart's data.LineData (R8 package a3; not served here): the line data sets of
// a chart.
package a3;

import java.util.List;

import e3.ILineDataSet;

public class LineData {
    public final List<ILineDataSet> dataSets;

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets = dataSets;
    }
}
