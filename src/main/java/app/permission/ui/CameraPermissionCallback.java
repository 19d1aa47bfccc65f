/*
 * Callback for the camera rationale dialog. Confirming starts the real CAMERA request through
 * RxPermissions and passes each result to a MultiCallback built with code 1. Cancelling does
 * nothing.
 */
package app.permission.ui;

import android.Manifest;
import android.annotation.SuppressLint;

import dialog.PermissionDialogFragment;
import com.tbruyelle.rxpermissions3.RxPermissions;

public final class CameraPermissionCallback implements PermissionDialogFragment.PermissionDialogCallback {

    public final RxPermissions helper;
    public final DeviceSettingsFragment owner;

    public CameraPermissionCallback(DeviceSettingsFragment owner, RxPermissions helper) {
        this.owner = owner;
        this.helper = helper;
    }

    /**
     * CheckResult is suppressed because the subscription's Disposable is not kept.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onConfirm() {
        helper.requestEach(Manifest.permission.CAMERA)
                .subscribe(new MultiCallback(this, 1));
    }

    @Override
    public void cancel() {

    }
}
