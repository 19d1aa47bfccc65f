// Stands for MPAndroidChart's charts.BarLineChartBase (not served here): a View that draws its data sets
// on a Canvas between an x axis and two y axes, with grid lines, value labels and a legend. Touch,
// zoom and drag are only stored: the app switches them off. Both y axes show the left axis's range.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.Utils;

public abstract class BarLineChartBase extends View {
    protected final XAxis xAxis = new XAxis();
    protected final YAxis axisLeft = new YAxis(true);
    protected final YAxis axisRight = new YAxis(false);
    protected final Legend legend = new Legend();
    protected final Description description = new Description();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF content = new RectF();
    protected int maxVisibleValueCount = 100;
    protected boolean touchEnabled = true, pinchZoom, dragEnabled = true, scaleEnabled = true;
    protected boolean drawGridBackground, drawBorders;
    protected float extraBottomOffset;
    protected float xMin, xMax, yMin, yMax;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The data sets to draw; empty when no data is set. */
    protected abstract List<? extends DataSet<?>> sets();

    /** Room added on each side of the data's x range. */
    protected abstract float xPad();

    protected abstract void drawData(Canvas canvas);

    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }
    public void setMaxVisibleValueCount(int count) { maxVisibleValueCount = count; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public void setDrawBorders(boolean enabled) { drawBorders = enabled; }
    /** In dp. */
    public void setExtraBottomOffset(float offset) { extraBottomOffset = offset; }

    /** The ranges are taken from the data at every draw, so this redraws. */
    public void notifyDataSetChanged() {
        // The library's notifyDataSetChanged recomputes ranges and offsets but does not redraw, so
        // callers follow it with invalidate(); this stub only redraws.
        invalidate();
    }

    /** A no-argument chart call whose real name and argument R8 removed; here it redraws. */
    public void e() {
        invalidate();
    }

    protected float px(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    protected float py(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float dxMin = Float.MAX_VALUE, dxMax = -Float.MAX_VALUE, dyMin = Float.MAX_VALUE, dyMax = -Float.MAX_VALUE;
        int count = 0;
        for (DataSet<?> set : sets()) {
            for (Entry en : set.entries) {
                dxMin = Math.min(dxMin, en.x); dxMax = Math.max(dxMax, en.x);
                dyMin = Math.min(dyMin, en.y); dyMax = Math.max(dyMax, en.y);
                count++;
            }
        }
        paint.setStyle(Paint.Style.FILL);
        if (count == 0) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(Utils.convertDpToPixel(12f));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        xMin = Float.isNaN(xAxis.min) ? dxMin - xPad() : xAxis.min;
        xMax = Float.isNaN(xAxis.max) ? dxMax + xPad() : xAxis.max;
        if (xMax <= xMin) xMax = xMin + 1;
        float range = Math.abs(dyMax - dyMin);
        // A minimum, maximum or top and bottom space set on the right axis has no effect here,
        // whereas the library gives each y axis its own range from the data sets bound to it.
        yMin = Float.isNaN(axisLeft.min) ? dyMin - range * axisLeft.spaceBottom / 100f : axisLeft.min;
        yMax = Float.isNaN(axisLeft.max) ? dyMax + range * axisLeft.spaceTop / 100f : axisLeft.max;
        if (yMax <= yMin) yMax = yMin + 1;

        float pad = Utils.convertDpToPixel(8f);
        paint.setTextSize(Math.max(axisLeft.textSize, axisRight.textSize));
        float yLabelW = paint.measureText(axisLeft.label(yMax)) + pad;
        paint.setTextSize(xAxis.textSize);
        float xLabelH = xAxis.enabled ? paint.getFontSpacing() + pad : 0;
        content.set(getPaddingLeft() + pad + (axisLeft.enabled && axisLeft.labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART ? yLabelW : 0),
                getPaddingTop() + pad + (xAxis.position == XAxis.XAxisPosition.TOP ? xLabelH : 0),
                getWidth() - getPaddingRight() - pad - (axisRight.enabled && axisRight.labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART ? yLabelW : 0),
                getHeight() - getPaddingBottom() - pad - Utils.convertDpToPixel(extraBottomOffset) - (xAxis.position == XAxis.XAxisPosition.BOTTOM ? xLabelH : 0)
                        - (legend.enabled && !legend.drawInside ? Utils.convertDpToPixel(legend.formSize) + pad : 0));
        if (content.width() <= 0 || content.height() <= 0) return;
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }

        // x labels and vertical grid lines
        float step = (xMax - xMin) / xAxis.labelCount;
        if (xAxis.granularityEnabled) step = Math.max(xAxis.granularity, (float) Math.ceil(step / xAxis.granularity) * xAxis.granularity);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(1f);
        float first = (float) Math.ceil(xMin / step) * step;
        for (int k = 0; k <= 50 && first + k * step <= xMax; k++) {
            float x = first + k * step;
            if (xAxis.drawGridLines) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(px(x), content.top, px(x), content.bottom, paint);
            }
            if (xAxis.enabled) {
                paint.setColor(xAxis.textColor);
                float y = xAxis.position == XAxis.XAxisPosition.BOTTOM ? content.bottom + pad - paint.ascent() : content.top - pad - paint.descent();
                canvas.drawText(xAxis.label(x), px(x), y, paint);
            }
        }
        drawYAxis(canvas, axisLeft, pad);
        drawYAxis(canvas, axisRight, pad);

        drawData(canvas);

        // value labels
        if (count <= maxVisibleValueCount) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            for (DataSet<?> set : sets()) {
                if (!set.drawValues) continue;
                paint.setTextSize(set.valueTextSize);
                for (int i = 0; i < set.entries.size(); i++) {
                    Entry en = set.entries.get(i);
                    paint.setColor(set.labelColor(i));
                    canvas.drawText(set.label(i), px(en.x), valueY(en), paint);
                }
            }
        }
        if (legend.enabled) {
            float size = Utils.convertDpToPixel(legend.formSize), space = Utils.convertDpToPixel(legend.xEntrySpace);
            List<? extends DataSet<?>> sets = sets();
            // Orientation and form are ignored, so the squares always run in one row; the library
            // stacks the entries in a column when the orientation is VERTICAL.
            float width = sets.size() * (size + space) - space;
            float x = legend.horizontalAlignment == Legend.LegendHorizontalAlignment.LEFT ? content.left : legend.horizontalAlignment == Legend.LegendHorizontalAlignment.RIGHT ? content.right - width : content.centerX() - width / 2;
            float top = legend.drawInside ? content.bottom - size - pad : getHeight() - getPaddingBottom() - pad - size;
            for (DataSet<?> set : sets) {
                paint.setColor(set.color);
                canvas.drawRect(x, top, x + size, top + size, paint);
                x += size + space;
            }
        }
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.BLACK);
            canvas.drawRect(content, paint);
        }
    }

    /** Where the value label of an entry sits: just above its point. */
    protected float valueY(Entry en) {
        return py(en.y) - Utils.convertDpToPixel(4f);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float pad) {
        if (!axis.enabled) return;
        float step = (yMax - yMin) / (axis.labelCount - 1);
        if (axis.granularityEnabled) step = Math.max(axis.granularity, step);
        paint.setTextSize(axis.textSize);
        paint.setStrokeWidth(1f);
        for (int k = 0; k <= 50 && yMin + k * step <= yMax + step / 1000; k++) {
            float y = yMin + k * step;
            if (axis.drawGridLines) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(content.left, py(y), content.right, py(y), paint);
            }
            paint.setColor(axis.textColor);
            boolean outside = axis.labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
            paint.setTextAlign(axis.left == outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float off = outside ? -pad / 2 : pad / 2;
            float x = axis.left ? content.left + off : content.right - off;
            canvas.drawText(axis.label(y), x, py(y) - (paint.ascent() + paint.descent()) / 2, paint);
        }
        if (axis.drawZeroLine && yMin <= 0 && 0 <= yMax) {
            paint.setColor(Color.GRAY);
            paint.setStrokeWidth(axis.zeroLineWidth);
            canvas.drawLine(content.left, py(0), content.right, py(0), paint);
        }
    }
}
