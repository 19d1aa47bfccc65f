// Stands for MPAndroidChart's components.YAxis (R8 package z2; not served here): a left or right value
// axis.
package z2;

public class YAxis extends AxisBase {
    public final boolean left;
    /** position (R8-unboxed enum): 1 labels outside the chart, 2 inside */
    public int K = 1;
    /** spaceTop: room above the highest value, % of the range */
    public float I = 10f;
    /** spaceBottom: room below the lowest value, % of the range */
    public float J = 10f;
    /** zeroLineWidth, pixels */
    public float H = 1f;
    /** drawZeroLine */
    public boolean F;

    public YAxis(boolean left) {
        this.left = left;
    }

    /** setLabelCount(8, false), its constant arguments dropped by R8 */
    public void h() {
        i(8);
    }
}
