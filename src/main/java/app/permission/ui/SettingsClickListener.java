/*
 * Click listener for the device settings screen keyed by an action code. Code 0 opens the privacy
 * policy page, 1 requests background location, 2 may offer a notification permission dialog, 3
 * asks for the disconnect dialog, and any other code requests notification permission and opens
 * notification settings.
 */
package app.permission.ui;

import android.Manifest;
import android.view.View;

import com.hjq.permissions.XXPermissions;
import com.bririvan.hisport.R;
import actions.BackgroundLocationResultAction;
import app.ui.BaseDialogFragment;
import permission.PermissionUtils;
import device.WebPageFragment;
import dialog.PermissionDialogFragment;
import dialog.PermissionRationaleDialogFragment;
import notification.NotificationUtils;
import observers.ActionConsumer;
import util.AppSettings;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.util.Locale;

public final class SettingsClickListener implements View.OnClickListener {

    public final DeviceSettingsFragment owner;
    public final int action;

    public SettingsClickListener(DeviceSettingsFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                // Same language rule as the agreement page: only a default language of "zh" keeps
                // its own page, and all others get lang=en.
                String language = Locale.getDefault().getLanguage().toLowerCase();
                WebPageFragment.open(owner.requireContext(), owner.getString(R.string.privacy_policy), "https://wap.vendor.example/privacy_agreement.html?lang=" + (language.equals("zh") ? language : "en"));
                break;
            }
            case 1: {
                // The prompt row is hidden up front, and the rationale dialog stays shown while
                // the request runs. The dialog goes to BackgroundLocationResultAction with code 1,
                // so the result handler can reach it.
                owner.binding.layoutBackgroundLocation.setVisibility(View.GONE);
                RxPermissions helper = new RxPermissions(owner);
                // The returned context is discarded; the call throws IllegalStateException when
                // the fragment is not attached.
                owner.requireContext();
                BaseDialogFragment dialog = new PermissionRationaleDialogFragment();
                dialog.show(owner.getChildFragmentManager(), DeviceSettingsFragment.class.getCanonicalName());
                helper.requestEach(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                        .subscribe(new ActionConsumer<>(new BackgroundLocationResultAction(owner, dialog, 1)));
                break;
            }
            case 2: {
                // The stored flag defaults to true, so the dialog can appear until a refusal has
                // stored false.
                boolean isGrant = AppSettings.getBoolean("KEY_NOTIFICATION_ISGRANT", true);
                boolean isEnabled = NotificationUtils.isNotificationEnabled(owner.requireContext());

                if (owner.viewModel.isAvailable() && isGrant) {
                    // The dialog appears when notifications are off or POST_NOTIFICATIONS is not
                    // granted. Because isEnabled is passed as fromSettings, confirming opens
                    // system settings only when notifications were off.
                    if (!isEnabled || !PermissionUtils.isPermissionGranted(owner.requireActivity(), Manifest.permission.POST_NOTIFICATIONS)) {
                        PermissionDialogFragment dialog = new PermissionDialogFragment(owner.requireContext(), "enabled_notification_listeners",
                                new NotificationPermissionRequest(owner, isEnabled));
                        dialog.show(owner.getChildFragmentManager(), DeviceSettingsFragment.class.getCanonicalName());
                    }
                }
                break;
            }
            case 3:
                owner.showDisconnectDialog();
                break;
            default:
                // A null callback leaves the result unhandled here, and the settings page opens
                // right after.
                XXPermissions.with(owner.requireContext()).permission(Manifest.permission.POST_NOTIFICATIONS).request(null);
                NotificationUtils.openNotificationSettings(owner.fragmentManager);
                break;
        }
    }
}
