/*
 * Click listener for the device settings screen keyed by an action code. Code 0 records that the
 * user declined the phone state permission, 1 asks the fragment for its disconnect dialog, and any
 * other code opens the sport permission screen.
 */
package app.permission.ui;

import android.view.View;

import com.bririvan.hisport.R;
import com.bririvan.hisport.base.ContentActivity;
import app.device.ui.SportPermissionFragment;
import util.AppSettings;
import toast.ToastUtils;

public final class PermissionDeniedClickListener implements View.OnClickListener {

    public final DeviceSettingsFragment owner;
    public final int action;

    public PermissionDeniedClickListener(DeviceSettingsFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // The row is hidden and false is stored under the phone state grant key, so the
                // refusal outlives this screen. The toast names the phone status permission.
                owner.binding.layoutPhoneState.setVisibility(View.GONE);
                AppSettings.putBoolean("KEY_PHONE_STATES_ISGRANT", false);
                ToastUtils.show(owner.getString(R.string.permission_denied_always_text, owner.getString(R.string.permission_phone_status)));
                break;
            case 1:
                owner.showDisconnectDialog();
                break;
            default:
                ContentActivity.launchFragment(owner.requireContext(), SportPermissionFragment.class.getCanonicalName(), null);
                break;
        }
    }
}
