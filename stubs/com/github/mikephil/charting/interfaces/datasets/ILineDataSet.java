// Stands for MPAndroidChart's interfaces.datasets.ILineDataSet (not served here): the data set type a
// LineData holds (here always a LineDataSet).
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
