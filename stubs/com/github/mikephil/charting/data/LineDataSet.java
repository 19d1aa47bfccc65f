// Stands for MPAndroidChart's data.LineDataSet (not served here); the label argument was dropped by R8.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    /** In pixels. */
    public float lineWidth = Utils.convertDpToPixel(1f);
    /** Shade the area under the line. */
    public boolean drawFilled;
    /** Used in turn per point; empty draws no circles. */
    private List<Integer> circleColors = new ArrayList<>();

    public LineDataSet(List<Entry> entries) {
        super(entries);
    }

    /** In dp. */
    public void setLineWidth(float width) {
        lineWidth = Utils.convertDpToPixel(width);
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public List<Integer> getCircleColors() {
        return circleColors;
    }

    public void setCircleColors(List<Integer> colors) {
        circleColors = colors;
    }
}
