// Stands for MPAndroidChart's data.LineDataSet (R8 package a3; not served here); the label argument
// was dropped by R8.
package a3;

import java.util.ArrayList;
import java.util.List;

import e3.ILineDataSet;
import h3.Utils;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    /** lineWidth, in pixels */
    public float z = Utils.c(1f);
    /** drawFilled: shade the area under the line */
    public boolean H;
    /** circleColors, used in turn per point; empty draws no circles */
    public List<Integer> B = new ArrayList<>();

    public LineDataSet(List<Entry> entries) {
        super(entries);
    }
}
