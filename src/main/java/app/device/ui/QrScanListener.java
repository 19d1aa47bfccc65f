/*
 * Passes scanner callbacks to the fragment. A camera failure finishes the activity, and each
 * successful scan plays the sound and then either runs the connection task or posts a notice.
 */
package app.device.ui;

import android.util.Log;

import logging.AppLog;
import me.devilsen.czxing.code.BarcodeFormat;
import me.devilsen.czxing.view.ScanListener;
import tasks.ScanNoticeRunnable;

public final class QrScanListener implements ScanListener {
    public final QrScanFragment fragment;

    public QrScanListener(QrScanFragment scanFragment) {
        this.fragment = scanFragment;
    }

    @Override
    public final void onOpenCameraError() {
        this.fragment.requireActivity().finish();
    }

    @Override
    public final void onScanSuccess(String str, BarcodeFormat barcodeFormat) {
        this.fragment.soundPool.play();
        QrScanFragment scanFragment = this.fragment;
        if (str != null) {
            // The connection task runs on the UI thread because it shows toasts and dialogs and
            // starts activities.
            scanFragment.requireActivity().runOnUiThread(new DeviceConnectTask(scanFragment, str));
        } else {
            AppLog.log(Log.WARN, scanFragment.simpleName, "Not valid content: " + str);
            // A null result gets a notice runnable through the fragment's handler instead.
            scanFragment.handler.post(new ScanNoticeRunnable(scanFragment, str, 1));
        }
    }
}
