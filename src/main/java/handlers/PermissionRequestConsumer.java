package handlers;

import app.device.ui.DeviceConnectTask;
import app.device.ui.LocationPermissionCallback;
import app.device.ui.QrScanFragment;
import app.device.ui.ScanResultHandler;
import functions.ResultConsumer;
import com.tbruyelle.rxpermissions3.Permission;

/**
 * Kind 2: the answer to the location (and Bluetooth) request made after a scan. Granted, the
 * scanned text goes on to the connect screen; denied, the scan screen's denial handling runs.
 */
public class PermissionRequestConsumer implements ResultConsumer {
    public final LocationPermissionCallback callback;
    public final String content;
    public final int kind;

    public PermissionRequestConsumer(LocationPermissionCallback callback, String content, int kind) {
        this.callback = callback;
        this.content = content;
        this.kind = kind;
    }

    @Override
    public void accept(Object obj) {
        // The cast assumes the emitted item is a Permission. Anything else throws
        // ClassCastException.
        Permission result = (Permission) obj;
        QrScanFragment fragment = callback.fragment;
        if (result.granted) {
            // runOnUiThread runs the task at once on the UI thread, otherwise it queues it there.
            fragment.requireActivity().runOnUiThread(new DeviceConnectTask(fragment, content));
        } else {
            // On denial the rationale flag is passed on, so the handler can tell a plain refusal
            // from one the system will no longer ask about.
            new ScanResultHandler(fragment).accept(result.shouldShowRequestPermissionRationale);
        }
    }
}
