/*
 * Runs on the UI thread after a successful scan and turns the scanned text into a device
 * connection. If location and both Bluetooth permissions are granted, it validates the text, opens
 * BleConnectFragment with it and finishes the scan activity. Any failure along the way shows a
 * not-found toast and also finishes. If a permission is missing, it shows a permission dialog
 * whose callback carries the same text, so the flow can resume after the user grants it.
 */
package app.device.ui;

import android.os.Bundle;

import com.bririvan.hisport.R;
import com.bririvan.hisport.base.ContentActivity;

import app.permission.ui.DeviceSettingsFragment;
import dialog.PermissionDialogFragment;
import logging.AppLog;
import toast.ToastUtils;

public final class DeviceConnectTask implements Runnable {

    public final QrScanFragment fragment;
    public final String content;

    public DeviceConnectTask(QrScanFragment fragment, String content) {
        this.fragment = fragment;
        this.content = content;
    }

    @Override
    public final void run() {
        QrScanFragment scanFragment = this.fragment;
        String str = this.content;
        // All three permissions must be granted; if any one is missing, the user gets the dialog
        // instead.
        if (scanFragment.permissionHelper.isGranted("android.permission.ACCESS_FINE_LOCATION")
                && scanFragment.permissionHelper.isGranted("android.permission.BLUETOOTH_SCAN")
                && scanFragment.permissionHelper.isGranted("android.permission.BLUETOOTH_CONNECT")) {
            try {
                AppLog.info(scanFragment.simpleName, "scanResult: " + str);
                // The scanned content is expected to hold at least two parts separated by '|', the
                // second a MAC of at least four hex digits
                String[] split = str.split("\\|");
                AppLog.info(scanFragment.simpleName, "scanResult: " + split[0] + "==" + split[1]);
                // Colons are removed before counting. "AB|12:34" leaves "1234", length 4, and
                // passes; "AB|1:2" leaves "12" and is rejected.
                if (split[1].replace(":", "").length() < 4) throw new IllegalArgumentException(str);
                Bundle bundle = new Bundle();
                // The whole scanned text, not just its second part, is passed on under
                // KEY_CONNECT_DEV.
                bundle.putString("KEY_CONNECT_DEV", str);
                ContentActivity.launchFragment(scanFragment.requireContext(), BleConnectFragment.class.getCanonicalName(), bundle);
                scanFragment.requireActivity().finish();
            } catch (Exception e) {
                ToastUtils.show(scanFragment.getString(R.string.not_found_qr));
                scanFragment.requireActivity().finish();
            }
        } else {
            new PermissionDialogFragment(scanFragment.requireContext(), "android.permission.ACCESS_FINE_LOCATION",
                    new LocationPermissionCallback(scanFragment, str))
                    .show(scanFragment.getChildFragmentManager(), DeviceSettingsFragment.class.getCanonicalName());
        }
    }
}
