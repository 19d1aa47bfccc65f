// Stands for CZXing's view.ScanListener (not served here): told what a scan read, on the thread that
// analysed the frame.
package me.devilsen.czxing.view;

import me.devilsen.czxing.code.BarcodeFormat;

public interface ScanListener {
    void onScanSuccess(String result, BarcodeFormat format);

    void onOpenCameraError();

    /** Told whether the camera sees a dark scene, each time that changes. */
    interface AnalysisBrightnessListener {
        void onAnalysisBrightness(boolean isDark);
    }
}
