package listener;

import com.tbruyelle.rxpermissions3.RxPermissions;
import android.Manifest;
import android.view.View;

import com.bririvan.hisport.R;
import com.bririvan.hisport.base.ContentActivity;

import app.permission.ui.ContactsPermissionAction;
import app.permission.ui.ManagerFragment;
import app.viewmodel.UserViewModel;
import contacts.FrequentContactsFragment;
import dialog.PermissionDialogFragment;
import toast.ToastUtils;

/**
 * The Manager tab's contacts card (kind 2): with no watch bound it toasts none_device, like its sibling
 * rows; with the contacts permission it opens the frequent contacts; without it the permission dialog,
 * whose confirm asks for it and then opens the chooser.
 */
public final class IndexClickListener implements View.OnClickListener {
    private final ManagerFragment owner;

    public IndexClickListener(ManagerFragment owner, int kind) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Without a bound watch, neither the permission dialog nor the contacts screen is offered.
        if (!((UserViewModel) owner.viewModel).hasDevice()) {
            ToastUtils.show(owner.getString(R.string.none_device));
            return;
        }
        // RxPermissions needs the activity; this same instance goes to the dialog's action, which
        // makes the request.
        RxPermissions helper = new RxPermissions(owner.requireActivity());
        if (helper.isGranted(Manifest.permission.READ_CONTACTS)) {
            ContentActivity.launchFragment(owner.requireContext(), FrequentContactsFragment.class.getCanonicalName(), null);
        } else {
            // The dialog explains the permission first; the system request waits for its confirm.
            new PermissionDialogFragment(owner.requireContext(), Manifest.permission.READ_CONTACTS, new ContactsPermissionAction(owner, helper))
                    .show(owner.getChildFragmentManager(), ManagerFragment.class.getCanonicalName());
        }
    }
}
