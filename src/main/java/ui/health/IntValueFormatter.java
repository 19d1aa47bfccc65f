/*
 * Prints chart values without decimals by truncating, so 57.8 shows as "57".
 */
package ui.health;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class IntValueFormatter extends ValueFormatter {
    @Override
    public final String getFormattedValue(float value) {
        return "" + (int) value;
    }
}
