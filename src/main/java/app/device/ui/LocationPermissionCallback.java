/*
 * Confirm handler for the location permission dialog raised by DeviceConnectTask. It requests the
 * permissions the connection needs and passes the single combined result to a consumer that also
 * holds the scanned text. Cancelling does nothing.
 */
package app.device.ui;

import android.annotation.SuppressLint;
import android.os.Build;

import io.reactivex.rxjava3.core.Observable;
import dialog.PermissionDialogFragment;
import functions.ResultConsumer;
import handlers.PermissionRequestConsumer;
import com.tbruyelle.rxpermissions3.RxPermissions;
import results.LocationPermissionConsumer;

public final class LocationPermissionCallback implements PermissionDialogFragment.PermissionDialogCallback {
    public final QrScanFragment fragment;
    public final String content;

    public LocationPermissionCallback(QrScanFragment fragment, String content) {
        this.fragment = fragment;
        this.content = content;
    }

    @Override
    @SuppressLint("CheckResult")
    public final void onConfirm() {
        Observable emitter;
        ResultConsumer consumer;
        // From API 31 the Bluetooth scan and connect permissions are runtime permissions, so they
        // are requested together with location.
        if (Build.VERSION.SDK_INT >= 31) {
            emitter = this.fragment.permissionHelper.requestEachCombined("android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT");
            consumer = new PermissionRequestConsumer(this, this.content, 2);
        } else {
            // Before Android 12 only the location permission is needed
            RxPermissions helper = this.fragment.permissionHelper;
            String[] permissions = {"android.permission.ACCESS_FINE_LOCATION"};
            // ensureEachCombined is a transformer, so one TRIGGER item is emitted to make the
            // request run.
            emitter = Observable.just(RxPermissions.TRIGGER).compose(helper.ensureEachCombined(permissions));
            consumer = new LocationPermissionConsumer(this, this.content, 2);
        }
        emitter.subscribe(consumer);
    }

    @Override
    public final void cancel() {
    }
}
