// Stands for MPAndroidChart's components.Legend (R8 package z2; not served here): a colour square per
// data set (the labels were dropped by R8), in a row under the chart. Enums are R8-unboxed (ordinal+1).
package z2;

public class Legend extends ComponentBase {
    /** horizontalAlignment: 1 left, 2 center, 3 right */
    public int g = 1;
    /** verticalAlignment: 1 top, 2 center, 3 bottom */
    public int h = 3;
    /** orientation: 1 horizontal, 2 vertical */
    public int i = 1;
    /** drawInside */
    public boolean j;
    /** form: 4 is square */
    public int l = 4;
    /** formSize, dp */
    public float m = 8f;
    /** xEntrySpace, dp */
    public float o = 6f;
}
