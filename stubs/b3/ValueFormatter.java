// Stands for MPAndroidChart's formatter.ValueFormatter (R8 package b3; MPAndroidChart is not served
// here): turns an axis or entry value into its label.
package b3;

public abstract class ValueFormatter {
    public abstract String getFormattedValue(float value);
}
