// Stands for MPAndroidChart's interfaces.datasets.ILineDataSet (R8 package e3; not served here): the
// data set type a LineData holds (here always an a3.LineDataSet).
package e3;

public interface ILineDataSet {
}
