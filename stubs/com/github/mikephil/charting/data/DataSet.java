// Stands for MPAndroidChart's data.DataSet (not served here): a list of entries drawn in one colour,
// with optional value labels.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;

public abstract class DataSet<T extends Entry> {
    public final List<T> entries;
    public int color = Color.rgb(140, 234, 255);
    public ValueFormatter formatter;
    public boolean drawValues = true;
    /** In pixels. */
    public float valueTextSize = Utils.convertDpToPixel(17f);
    /** Used in turn per entry. */
    public List<Integer> valueTextColors = new ArrayList<>(Collections.singletonList(Color.BLACK));

    protected DataSet(List<T> entries) {
        this.entries = entries == null ? new ArrayList<>() : entries;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.formatter = formatter;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    /** In dp. */
    public void setValueTextSize(float size) {
        valueTextSize = Utils.convertDpToPixel(size);
    }

    public void setValueTextColors(List<Integer> colors) {
        valueTextColors = colors;
    }

    /** The label of entry i's value: the formatter's text, or the value with one decimal. */
    public String label(int i) {
        float y = entries.get(i).y;
        return formatter != null ? formatter.getFormattedValue(y) : String.format("%.1f", y);
    }

    public int labelColor(int i) {
        // An empty colour list gives black here; MPAndroidChart's modulo by the empty list's size
        // would throw.
        return valueTextColors.isEmpty() ? Color.BLACK : valueTextColors.get(i % valueTextColors.size());
    }
}
