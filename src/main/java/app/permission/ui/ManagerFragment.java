/*
 * Device management page: it binds the management layout, sets click listeners on the contacts,
 * find-device, close, reboot and recovery cards, and shows a confirmation dialog for device
 * operations. showOperationDialog picks the title and message by action code and passes the same
 * code to DeviceCommandAction, which sends the command only when the user confirms. The
 * UserViewModel comes from the activity, so fragments of that activity share one instance. This
 * page loads no data and registers nothing on the bus.
 */
package app.permission.ui;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bririvan.hisport.R;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.Objects;

import app.pinyin.ViewFinder;
import app.ui.BaseViewModelFragment;
import databinding.ManagerBinding;
import dialog.ActionDialog;
import listener.IndexClickListener;
import app.viewmodel.UserViewModel;

public class ManagerFragment extends BaseViewModelFragment {
    /**
     * Used as the horizontal offset when the operation dialog is placed.
     */
    public static final int ZERO = 0;

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Same lookup pattern as HealthFragment: ids are checked in order, and the first missing
        // one is named in the exception.
        View view = inflater.inflate(R.layout.fragment_item2_manager, container, false);
        int id;
        missingId:
        {
            id = R.id.cl_close;
            ConstraintLayout clClose = (ConstraintLayout) ViewFinder.findViewByIdDeep(view, id);
            if (clClose == null) {
                break missingId;
            }
            id = R.id.cl_contacts;
            CardView clContacts = (CardView) ViewFinder.findViewByIdDeep(view, id);
            if (clContacts == null) {
                break missingId;
            }
            id = R.id.cl_find_device;
            CardView clFindDevice = (CardView) ViewFinder.findViewByIdDeep(view, id);
            if (clFindDevice == null) {
                break missingId;
            }
            id = R.id.cl_low_battery;
            // Presence-only checks: these views must exist in the layout but are not kept in the
            // binding.
            if ((ConstraintLayout) ViewFinder.findViewByIdDeep(view, id) == null) {
                break missingId;
            }
            id = R.id.cl_no_connect_device;
            if ((LinearLayout) ViewFinder.findViewByIdDeep(view, id) == null) {
                break missingId;
            }
            id = R.id.cl_reboot;
            ConstraintLayout clReboot = (ConstraintLayout) ViewFinder.findViewByIdDeep(view, id);
            if (clReboot == null) {
                break missingId;
            }
            id = R.id.cl_recovery;
            ConstraintLayout clRecovery = (ConstraintLayout) ViewFinder.findViewByIdDeep(view, id);
            if (clRecovery == null) {
                break missingId;
            }
            id = R.id.cl_sedentary;
            if ((ConstraintLayout) ViewFinder.findViewByIdDeep(view, id) == null) {
                break missingId;
            }
            id = R.id.cl_watch_store;
            if ((ConstraintLayout) ViewFinder.findViewByIdDeep(view, id) == null) {
                break missingId;
            }
            id = R.id.rv_watch;
            if ((RecyclerView) ViewFinder.findViewByIdDeep(view, id) == null) {
                break missingId;
            }
            id = R.id.sb_change_mode;
            if ((SwitchButton) ViewFinder.findViewByIdDeep(view, id) == null) {
                break missingId;
            }
            id = R.id.sb_low_battery;
            if ((ToggleButton) ViewFinder.findViewByIdDeep(view, id) == null) {
                break missingId;
            }
            id = R.id.tv_bind_device;
            if ((TextView) ViewFinder.findViewByIdDeep(view, id) == null) {
                break missingId;
            }
            id = R.id.tv_clock_store;
            if ((TextView) ViewFinder.findViewByIdDeep(view, id) == null) {
                break missingId;
            }
            id = R.id.tv_device_mode;
            if ((TextView) ViewFinder.findViewByIdDeep(view, id) == null) {
                break missingId;
            }
            id = R.id.tv_host;
            if ((TextView) ViewFinder.findViewByIdDeep(view, id) == null) {
                break missingId;
            }
            id = R.id.tv_more_store;
            if ((TextView) ViewFinder.findViewByIdDeep(view, id) == null) {
                break missingId;
            }
            return new ManagerBinding((ConstraintLayout) view, clClose, clContacts, clFindDevice, clReboot, clRecovery);
        }
        // id still holds the id whose lookup failed.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        // Unlike HealthFragment, nothing is loaded here.
        super.onResume();
    }

    /**
     * Only asserts that the view model was set; requireNonNull throws NullPointerException when it
     * is null.
     */
    @Override
    public final void initView() {
        Objects.requireNonNull((UserViewModel) viewModel);
    }

    /**
     * Left empty: this page observes no LiveData and subscribes to no bus events.
     */
    @Override
    public final void initListener() {

    }

    /**
     * FragmentClickListener, ScanClickListener and PermissionClickListener are the classes
     * HealthFragment uses with index 0; here they get 1 or 8, and clContacts uses
     * IndexClickListener with 2.
     */
    @Override
    public final void initData() {
        ((ManagerBinding) binding).clContacts.setOnClickListener(new IndexClickListener(this, 2));
        ((ManagerBinding) binding).clFindDevice.setOnClickListener(new FragmentClickListener(this, 1));
        ((ManagerBinding) binding).clClose.setOnClickListener(new ScanClickListener(this, 1));
        ((ManagerBinding) binding).clReboot.setOnClickListener(new PermissionClickListener(this, 1));
        ((ManagerBinding) binding).clRecovery.setOnClickListener(new FragmentClickListener(this, 8));
    }

    @Override
    public final ViewModel createViewModel() {
        // Scoped to the activity, so this returns the same UserViewModel that any fragment of that
        // activity obtains.
        return new ViewModelProvider(requireActivity()).get(UserViewModel.class);
    }

    /**
     * Confirming sends the chosen action's command through DeviceCommandAction; for example, 3
     * shows the factory-reset strings and, once confirmed, sends byte 0x07.
     */
    public final void showOperationDialog(int action) {
        // Any action other than 2 or 3 keeps the shut-down title and message.
        String title = getString(R.string.watch_off);
        String message = getString(R.string.confirm_shut_down_watch);
        // A code outside 1 to 3 still opens the dialog with shut-down text, but
        // DeviceCommandAction then sends nothing on confirm.
        switch (action) {
//                1 关机
            case 1:
                // Case 1 repeats the defaults set above, so it changes nothing.
                title = getString(R.string.watch_off);
                message = getString(R.string.confirm_shut_down_watch);
                break;
//                2 重启
            case 2:
                title = getString(R.string.device_restart);
                message = getString(R.string.confirm_device_restart);
                break;
//                3 恢复出厂
            case 3:
                title = getString(R.string.factory_reset);
                message = getString(R.string.confirm_factory_reset);
                break;
        }
        // Shown at the bottom with x offset ZERO and y offset 80, with clRecovery used only as the
        // anchor view.
        ActionDialog.create(getActivity(), title, message, getString(R.string.confirm), getString(R.string.cancel), new DeviceCommandAction(action))
                .showAtLocation(((ManagerBinding) binding).clRecovery, Gravity.BOTTOM, ZERO, 80);
    }
}
