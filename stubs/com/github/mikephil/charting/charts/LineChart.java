// Stands for MPAndroidChart's charts.LineChart (not served here): each data set as a line through its
// entries, with circles at the points and the area under it shaded when asked.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

public class LineChart extends BarLineChartBase {
    private LineData data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    @Override
    protected List<? extends DataSet<?>> sets() {
        List<LineDataSet> sets = new ArrayList<>();
        if (data != null) for (ILineDataSet set : data.dataSets) sets.add((LineDataSet) set);
        return sets;
    }

    @Override
    protected float xPad() {
        return 0;
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (DataSet<?> s : sets()) {
            LineDataSet set = (LineDataSet) s;
            List<Entry> entries = set.entries;
            if (entries.isEmpty()) continue;
            Path line = new Path();
            line.moveTo(px(entries.get(0).x), py(entries.get(0).y));
            for (int i = 1; i < entries.size(); i++) line.lineTo(px(entries.get(i).x), py(entries.get(i).y));
            if (set.drawFilled) {
                Path fill = new Path(line);
                float base = py(Math.max(yMin, Math.min(0, yMax)));
                fill.lineTo(px(entries.get(entries.size() - 1).x), base);
                fill.lineTo(px(entries.get(0).x), base);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.color);
                paint.setAlpha(0x55);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.color);
            paint.setStrokeWidth(set.lineWidth);
            canvas.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
            // Circles appear here only once circle colours are set, and they are solid. The
            // library's line data set starts with one default circle colour, so it draws circles
            // unless told not to, and by default it leaves a hole in each.
            for (int i = 0; i < entries.size() && !set.getCircleColors().isEmpty(); i++) {
                paint.setColor(set.getCircleColors().get(i % set.getCircleColors().size()));
                canvas.drawCircle(px(entries.get(i).x), py(entries.get(i).y), Utils.convertDpToPixel(4f), paint);
            }
        }
    }
}
