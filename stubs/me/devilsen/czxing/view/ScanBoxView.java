// Stands for CZXing's view.ScanBoxView (not served here): the overlay of the scan screen, a square box
// over the preview with the outside masked, coloured corners, a scan line across its middle and a
// notice text under it.
package me.devilsen.czxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

import java.util.List;

import com.github.mikephil.charting.utils.Utils;

public class ScanBoxView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maskColor = 0x99000000, cornerColor = Color.WHITE, boxTopOffset;
    private int boxWidth = (int) Utils.convertDpToPixel(220), boxHeight = (int) Utils.convertDpToPixel(220);
    private int[] scanLineColors = {Color.WHITE};
    private boolean flashIconVisible = true;
    private String notice = "Put the code in the box";

    public ScanBoxView(Context context) {
        super(context);
    }

    public void setMaskColor(int color) { maskColor = color; invalidate(); }
    public void setCornerColor(int color) { cornerColor = color; invalidate(); }
    /** Moves the box down (up when negative) from the middle of the view, in pixels. */
    public void setBoxTopOffset(int offset) { boxTopOffset = offset; invalidate(); }
    public void setBorderSize(int width, int height) { boxWidth = width; boxHeight = height; invalidate(); }
    public void invisibleFlashLightIcon() { flashIconVisible = false; invalidate(); }
    public void setScanNoticeText(String text) { notice = text; invalidate(); }

    public void setScanLineColor(List<Integer> colors) {
        scanLineColors = new int[colors.size()];
        for (int i = 0; i < scanLineColors.length; i++) scanLineColors[i] = colors.get(i);
        invalidate();
    }

    /** The box, in this view's coordinates. */
    public RectF getBox() {
        float left = (getWidth() - boxWidth) / 2f, top = (getHeight() - boxHeight) / 2f + boxTopOffset;
        return new RectF(left, top, left + boxWidth, top + boxHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF box = getBox();
        int w = getWidth(), h = getHeight();
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(maskColor);
        canvas.drawRect(0, 0, w, box.top, paint);
        canvas.drawRect(0, box.bottom, w, h, paint);
        canvas.drawRect(0, box.top, box.left, box.bottom, paint);
        canvas.drawRect(box.right, box.top, w, box.bottom, paint);
        float len = Utils.convertDpToPixel(16), t = Utils.convertDpToPixel(3);
        paint.setColor(cornerColor);
        for (float x : new float[]{box.left, box.right - len}) {
            canvas.drawRect(x, box.top, x + len, box.top + t, paint);
            canvas.drawRect(x, box.bottom - t, x + len, box.bottom, paint);
        }
        for (float x : new float[]{box.left, box.right - t}) {
            canvas.drawRect(x, box.top, x + t, box.top + len, paint);
            canvas.drawRect(x, box.bottom - len, x + t, box.bottom, paint);
        }
        if (scanLineColors.length > 1) {
            paint.setShader(new LinearGradient(box.left, 0, box.right, 0, scanLineColors, null, Shader.TileMode.CLAMP));
        } else {
            paint.setColor(scanLineColors[0]);
        }
        // The scan line is drawn once at the box's middle and never moves, unlike CZXing, whose
        // line sweeps down the box on repeated redraws.
        canvas.drawRect(box.left + t, box.centerY() - t / 2, box.right - t, box.centerY() + t / 2, paint);
        paint.setShader(null);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(Utils.convertDpToPixel(14));
        if (!notice.isEmpty()) canvas.drawText(notice, box.centerX(), box.bottom + Utils.convertDpToPixel(28), paint);
        if (flashIconVisible) {
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(box.centerX(), box.bottom - Utils.convertDpToPixel(24), Utils.convertDpToPixel(10), paint);
        }
    }
}
