// Stands for MPAndroidChart's data.DataSet (R8 package a3; not served here): a list of entries drawn
// in one colour, with optional value labels. Field and method letters are the R8 names the app uses.
package a3;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import b3.ValueFormatter;
import h3.Utils;

public abstract class DataSet<T extends Entry> {
    public final List<T> entries;
    public int color = Color.rgb(140, 234, 255);
    public ValueFormatter formatter;
    /** drawValues */
    public boolean j = true;
    /** valueTextSize, in pixels */
    public float m = Utils.c(17f);
    /** valueTextColors, used in turn per entry */
    public List<Integer> b = new ArrayList<>(Collections.singletonList(Color.BLACK));

    protected DataSet(List<T> entries) {
        this.entries = entries == null ? new ArrayList<>() : entries;
    }

    /** setColor */
    public void h0(int color) {
        this.color = color;
    }

    /** setValueFormatter */
    public void g(ValueFormatter formatter) {
        this.formatter = formatter;
    }

    /** The label of entry i's value: the formatter's text, or the value with one decimal. */
    public String label(int i) {
        float y = entries.get(i).y;
        return formatter != null ? formatter.getFormattedValue(y) : String.format("%.1f", y);
    }

    public int labelColor(int i) {
        return b.isEmpty() ? Color.BLACK : b.get(i % b.size());
    }
}
