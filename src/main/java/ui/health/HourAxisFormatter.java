/*
 * Labels an x value by its integer part, so hour slot 13 shows "13".
 */
package ui.health;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class HourAxisFormatter extends ValueFormatter {
    @Override
    public final String getFormattedValue(float value) {
        return "" + (int) value;
    }
}
