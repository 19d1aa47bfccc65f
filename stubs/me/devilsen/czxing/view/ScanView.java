// Stands for CZXing's view.ScanView (not served here). The camera is a device: this stand-in's camera
// frames are Bitmaps handed to onPreviewFrame (by a run or a test). While the camera is open and a scan
// runs, each frame is shown, its brightness reported, and it is decoded with the ZXing core; the first
// code read stops the scan and goes to the ScanListener.
package me.devilsen.czxing.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

import me.devilsen.czxing.code.BarcodeFormat;

public class ScanView extends FrameLayout {
    /** Mean luma (0-255) under which a frame counts as dark. */
    static final int DARK_LUMA = 60;
    private static final Map<DecodeHintType, Object> HINTS = new EnumMap<>(DecodeHintType.class);

    static {
        HINTS.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        HINTS.put(DecodeHintType.CHARACTER_SET, "UTF-8");
    }

    private final ImageView preview;
    private final ScanBoxView scanBox;
    private final MultiFormatReader reader = new MultiFormatReader();
    private ScanListener scanListener;
    private ScanListener.AnalysisBrightnessListener brightnessListener;
    private boolean cameraOpen, scanning;
    private Boolean dark;

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        preview = new ImageView(context);
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scanBox = new ScanBoxView(context);
        addView(scanBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ScanBoxView getScanBox() { return scanBox; }
    public void setScanListener(ScanListener listener) { scanListener = listener; }
    public void setAnalysisBrightnessListener(ScanListener.AnalysisBrightnessListener listener) { brightnessListener = listener; }
    public void openCamera() { cameraOpen = true; }
    public void closeCamera() { cameraOpen = false; dark = null; }
    public void startScan() { scanning = true; }
    public void stopScan() { scanning = false; }
    /** The camera stand-in has no torch: nothing to switch. */
    public void openFlashlight() { }
    public void closeFlashlight() { }

    public void onDestroy() {
        stopScan();
        closeCamera();
        scanListener = null;
        brightnessListener = null;
    }

    /** One camera frame; ignored unless the camera is open and a scan runs. Returns the text read, or null. */
    public String onPreviewFrame(Bitmap frame) {
        if (!cameraOpen || !scanning) return null;
        post(() -> preview.setImageBitmap(frame));
        int w = frame.getWidth(), h = frame.getHeight();
        int[] pixels = new int[w * h];
        frame.getPixels(pixels, 0, w, 0, 0, w, h);
        long luma = 0;
        for (int p : pixels) luma += (((p >> 16) & 0xff) * 299 + ((p >> 8) & 0xff) * 587 + (p & 0xff) * 114) / 1000;
        boolean isDark = luma / pixels.length < DARK_LUMA;
        if (brightnessListener != null && (dark == null || dark != isDark)) brightnessListener.onAnalysisBrightness(isDark);
        dark = isDark;
        Result result;
        try {
            result = reader.decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), HINTS);
        } catch (NotFoundException e) {
            return null;
        } finally {
            reader.reset();
        }
        scanning = false;
        if (scanListener != null) scanListener.onScanSuccess(result.getText(), BarcodeFormat.valueOf(result.getBarcodeFormat().name()));
        return result.getText();
    }
}
