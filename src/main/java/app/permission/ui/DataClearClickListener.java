/*
 * Click listener for the device settings screen that picks its job from the action code. Code 0
 * asks for confirmation before clearing data, 1 and 2 record that the user declined background
 * location or notifications, and any other code opens the help screen.
 */
package app.permission.ui;

import android.view.Gravity;
import android.view.View;

import com.bririvan.hisport.R;
import com.bririvan.hisport.base.ContentActivity;
import app.device.ui.HelpFragment;
import dialog.ConfirmPopup;
import listener.ConfirmClickListener;
import util.AppSettings;
import toast.ToastUtils;

public final class DataClearClickListener implements View.OnClickListener {

    public final DeviceSettingsFragment owner;
    public final int action;

    public DataClearClickListener(DeviceSettingsFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // The popup is anchored at the bottom of the content layout, offset 80 upward. The
                // clearing itself is left to the ConfirmClickListener built with code 5.
                ConfirmPopup.create(owner.getActivity(), owner.getString(R.string.clear_data),
                        owner.getString(R.string.delete_data_message),
                        owner.getString(R.string.confirm),
                        owner.getString(R.string.cancel),
                        new ConfirmClickListener(owner, 5)).showAtLocation(owner.binding.contentLayout, Gravity.BOTTOM, 0, 80);
                break;
            case 1:
                // Declining hides the prompt row and stores false under the background location
                // grant key, so the choice outlives this screen. The toast names the location
                // permission.
                owner.binding.layoutBackgroundLocation.setVisibility(View.GONE);
                AppSettings.putBoolean("KEY_BACKLOCATION_ISGRANT", false);
                ToastUtils.show(owner.getString(R.string.permission_denied_always_text, owner.getString(R.string.permission_location)));
                break;
            case 2:
                // Same pattern for notifications: the row is hidden, false is stored under the
                // notification grant key, and a notification toast is shown.
                owner.binding.layoutNotification.setVisibility(View.GONE);
                AppSettings.putBoolean("KEY_NOTIFICATION_ISGRANT", false);
                ToastUtils.show(owner.getString(R.string.permission_nocation));
                break;
            default:
                ContentActivity.launchFragment(owner.requireContext(), HelpFragment.class.getCanonicalName(), null);
                break;
        }
    }
}
