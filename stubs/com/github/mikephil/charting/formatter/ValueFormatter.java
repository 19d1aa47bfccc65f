// Stands for MPAndroidChart's formatter.ValueFormatter (MPAndroidChart is not served here): turns an
// axis or entry value into its label.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public abstract String getFormattedValue(float value);
}
