/*
 * Turns a zero-based month slot into a one-based month number, so slot 11 shows "12".
 */
package ui.health;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class MonthAxisFormatter extends ValueFormatter {
    @Override
    public final String getFormattedValue(float value) {
        return "" + ((int) value + 1);
    }
}
