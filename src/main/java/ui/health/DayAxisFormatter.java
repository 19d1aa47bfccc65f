/*
 * Turns a zero-based x slot index into a one-based day-of-month label, so slot 0 shows "1".
 */
package ui.health;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class DayAxisFormatter extends ValueFormatter {
    @Override
    public final String getFormattedValue(float value) {
        return "" + ((int) value + 1);
    }
}
