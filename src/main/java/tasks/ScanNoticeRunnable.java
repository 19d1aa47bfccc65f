/*
 * Carries a scan result to run later: kind 1 shows the not-found text through ToastUtils, which
 * posts it to the main thread, then restarts scanning on the fragment's scan view; any other kind
 * does nothing.
 */
package tasks;

import com.bririvan.hisport.R;

import app.device.ui.QrScanFragment;
import toast.ToastUtils;

/** Kind 1: a scan that read no content tells the user and scans again. */
public final class ScanNoticeRunnable implements Runnable {
    public final QrScanFragment fragment;
    public final String content;
    public final int kind;

    public ScanNoticeRunnable(QrScanFragment fragment, String content, int kind) {
        this.fragment = fragment;
        this.content = content;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ToastUtils.show(fragment.getString(R.string.not_found_qr));
            fragment.binding.svQrScan.startScan();
        }
    }
}
