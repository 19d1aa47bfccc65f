// Stands for MPAndroidChart's charts.BarChart (not served here): one bar per entry, centred on its x,
// from 0 to its value, in its data set's colour.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.util.Collections;
import java.util.List;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.Utils;

public class BarChart extends BarLineChartBase {
    private BarData data;
    private boolean drawBarShadow, drawValueAboveBar = true, fitBars;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    public void setDrawBarShadow(boolean enabled) { drawBarShadow = enabled; }
    public void setDrawValueAboveBar(boolean enabled) { drawValueAboveBar = enabled; }
    /** Widens the x range by half a bar on each side, so the outer bars are not cut. */
    public void setFitBars(boolean enabled) { fitBars = enabled; }

    @Override
    protected List<? extends DataSet<?>> sets() {
        return data == null ? Collections.emptyList() : data.dataSets;
    }

    @Override
    protected float xPad() {
        return fitBars ? data.barWidth / 2 : 0;
    }

    @Override
    protected void drawData(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        float half = data.barWidth / 2;
        canvas.save();
        canvas.clipRect(content);
        for (BarDataSet set : data.dataSets) {
            for (BarEntry en : set.entries) {
                if (drawBarShadow) {
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(px(en.x - half), content.top, px(en.x + half), content.bottom, paint);
                }
                // Every bar takes the set's one colour; MPAndroidChart's renderer, for a set with
                // several colours, picks one by the entry's position.
                paint.setColor(set.color);
                canvas.drawRect(px(en.x - half), py(Math.max(en.y, 0)), px(en.x + half), py(Math.min(en.y, 0)), paint);
            }
        }
        canvas.restore();
    }

    @Override
    protected float valueY(Entry en) {
        // For a negative value this puts the label below the bar's far end; MPAndroidChart places
        // it just inside that end.
        return drawValueAboveBar ? super.valueY(en) : py(en.y) + Utils.convertDpToPixel(4f) - paint.ascent();
    }
}
