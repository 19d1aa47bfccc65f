package app.permission.ui;

import android.Manifest;
import android.annotation.SuppressLint;

import dialog.PermissionDialogFragment;
import rxpermission.PermissionHelper;

/**
 * Runs the camera request after the user confirms the permission dialog. Cancelling does nothing.
 */
public final class CameraPermissionCallback implements PermissionDialogFragment.PermissionDialogCallback {

    public final PermissionHelper helper;
    public final DeviceSettingsFragment owner;

    public CameraPermissionCallback(DeviceSettingsFragment owner, PermissionHelper helper) {
        this.owner = owner;
        this.helper = helper;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onConfirm() {
        helper.requestPermission(Manifest.permission.CAMERA)
                .observe(new MultiCallback(this, 1));
    }

    @Override
    public void cancel() {

    }
}
