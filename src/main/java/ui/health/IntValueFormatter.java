package ui.health;

import b3.ValueFormatter;

/**
 * Shows values truncated toward zero, so 72.9 is shown as 72.
 */
public final class IntValueFormatter extends ValueFormatter {
    @Override
    public final String getFormattedValue(float value) {
        return "" + (int) value;
    }
}
