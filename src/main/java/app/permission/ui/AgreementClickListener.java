/*
 * One click listener class serves several buttons of a DeviceSettingsFragment and picks its
 * behaviour from the action code fixed at construction. Code 0 hands off to the fragment's
 * onDeviceActionClick, 1 starts the QR scan flow, 2 opens the sport permission screen, and any
 * other code opens the user agreement web page.
 */
package app.permission.ui;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.view.View;

import com.bririvan.hisport.R;
import com.bririvan.hisport.base.ContentActivity;
import bluetooth.BluetoothHelper;
import app.device.ui.SportPermissionFragment;
import app.device.ui.QrScanFragment;
import device.WebPageFragment;
import dialog.PermissionDialogFragment;
import com.tbruyelle.rxpermissions3.RxPermissions;
import app.watch.sync.HealthSyncState;
import toast.ToastUtils;

import java.util.Locale;

public final class AgreementClickListener implements View.OnClickListener {

    public final DeviceSettingsFragment owner;
    public final int action;

    public AgreementClickListener(DeviceSettingsFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                owner.onDeviceActionClick();
                break;
            // QR scanning needs Bluetooth switched on first. With a null or disabled adapter only
            // a toast is shown and no permission is asked.
            case 1: {
                HealthSyncState.getInstance();
                BluetoothAdapter adapter = BluetoothHelper.Holder.INSTANCE.adapter;
                if (adapter != null && adapter.isEnabled()) {
                    RxPermissions helper = new RxPermissions(owner.requireActivity());
                    // Without camera permission a rationale dialog comes first, and its
                    // CameraPermissionCallback makes the actual request once the user confirms. If
                    // permission is already granted, the scanner opens at once.
                    if (!helper.isGranted(Manifest.permission.CAMERA)) {
                        PermissionDialogFragment dialog = new PermissionDialogFragment(owner.fragmentManager, Manifest.permission.CAMERA, new CameraPermissionCallback(owner, helper));
                        dialog.show(owner.getChildFragmentManager(), DeviceSettingsFragment.class.getCanonicalName());
                    } else {
                        ContentActivity.launchFragment(owner.fragmentManager, QrScanFragment.class.getCanonicalName(), null);
                    }
                } else {
                    ToastUtils.show(owner.getString(R.string.ble_not_open));
                }
                break;
            }
            case 2: {
                ContentActivity.launchFragment(owner.requireContext(), SportPermissionFragment.class.getCanonicalName(), null);
                break;
            }
            default: {
                // Only Chinese gets its own page: a default language of "zh" yields lang=zh, while
                // "fr" or "en" both yield lang=en.
                String language = Locale.getDefault().getLanguage().toLowerCase();
                WebPageFragment.open(owner.requireContext(), owner.getString(R.string.user_agreement), "https://wap.vendor.example/user_agreement.html?lang=" + (language.equals("zh") ? language : "en"));
                break;
            }
        }
    }
}
