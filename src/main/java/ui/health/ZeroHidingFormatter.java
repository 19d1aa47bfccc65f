/*
 * Shows a value truncated to an integer, but prints an empty label for exactly 0, so empty slots
 * carry no text.
 */
package ui.health;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class ZeroHidingFormatter extends ValueFormatter {
    @Override
    public final String getFormattedValue(float value) {
        if (value != 0) {
            return "" + (int) value;
        } else {
            return "";
        }
    }
}
