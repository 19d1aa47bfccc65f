// Stands for MPAndroidChart's components.XAxis (R8 package z2; not served here).
package z2;

public class XAxis extends AxisBase {
    /** position (R8-unboxed enum): 1 top, 2 bottom */
    public int E = 1;
}
