package actions;

import com.bririvan.hisport.R;

import app.permission.ui.DeviceSettingsFragment;
import app.ui.BaseDialogFragment;
import io.reactivex.rxjava3.functions.Consumer;
import com.tbruyelle.rxpermissions3.Permission;
import toast.ToastUtils;
import util.AppSettings;

/**
 * The background-location request's result (kind 1, the only one): closes the rationale dialog; a
 * refusal is stored as declined, so the banner stays hidden, and told in a toast.
 */
public final class BackgroundLocationResultAction implements Consumer<Permission> {
    private final DeviceSettingsFragment owner;
    private final BaseDialogFragment dialog;

    public BackgroundLocationResultAction(DeviceSettingsFragment owner, BaseDialogFragment dialog, int kind) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void accept(Permission result) {
        // Dismissing with state loss allowed lets this run even if the result arrives after the
        // fragment's state is saved.
        dialog.dismissAllowingStateLoss();
        // Only a refusal is acted on. A grant leaves the stored flag as it was, and no toast is
        // shown.
        if (!result.granted) {
            AppSettings.putBoolean("KEY_BACKLOCATION_ISGRANT", false);
            ToastUtils.show(owner.getString(R.string.permission_denied_always_text, owner.getString(R.string.permission_location)));
        }
    }
}
