// Stands for MPAndroidChart's data.BarDataSet (R8 package a3; not served here); the label argument
// was dropped by R8.
package a3;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    public BarDataSet(List<BarEntry> entries) {
        super(entries);
    }
}
