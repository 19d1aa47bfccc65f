/*
 * Confirm callback for the notification rationale dialog. On Android 13 and later it asks for
 * POST_NOTIFICATIONS at runtime. If that is refused, it tells the user, stores the refusal and
 * hides the notification row. Unless fromSettings is true, it also sends the user to the system
 * notification settings.
 */
package app.permission.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.bririvan.hisport.R;
import dialog.PermissionDialogFragment;
import notification.NotificationUtils;
import util.AppSettings;
import toast.ToastUtils;

import java.util.List;

public final class NotificationPermissionRequest implements PermissionDialogFragment.PermissionDialogCallback {

    /**
     * When false, onConfirm also opens the system notification settings. SettingsClickListener
     * passes whether notifications are already enabled.
     */
    public final boolean fromSettings;
    public final DeviceSettingsFragment owner;

    public NotificationPermissionRequest(DeviceSettingsFragment owner, boolean fromSettings) {
        this.owner = owner;
        this.fromSettings = fromSettings;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onConfirm() {
        // The runtime permission exists only from API 33 (TIRAMISU), so older versions go straight
        // to the settings check below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            XXPermissions.with(owner.requireActivity()).permission(Manifest.permission.POST_NOTIFICATIONS)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {

                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                            // A permanent refusal shows only the notification text. A refusal that
                            // can still be asked again puts the request-denied text and a comma in
                            // front.
                            ToastUtils.show(doNotAskAgain ? owner.getString(R.string.permission_nocation) :
                                    owner.getString(R.string.request_Permission_denied_text) + "," + owner.getString(R.string.permission_nocation));
                            AppSettings.putBoolean("KEY_NOTIFICATION_ISGRANT", false);
                            owner.binding.layoutNotification.setVisibility(View.GONE);
                        }
                    });
        }
        // Runs on every API level, independent of the permission request above.
        if (!fromSettings) {
            NotificationUtils.openNotificationSettings(owner.requireActivity());
        }
    }

    @Override
    public void cancel() {

    }
}
