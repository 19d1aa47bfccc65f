/*
 * Confirming the contacts dialog requests READ_CONTACTS through RxPermissions. MultiCallback with
 * index 0 receives the result and either opens contact selection from the owning ManagerFragment
 * or shows a denial toast.
 */
package app.permission.ui;

import com.tbruyelle.rxpermissions3.RxPermissions;
import android.Manifest;
import android.annotation.SuppressLint;

import dialog.PermissionDialog;

public final class ContactsPermissionAction implements PermissionDialog.Callback {
    public final RxPermissions helper;
    public final ManagerFragment owner;

    @Override
    @SuppressLint("CheckResult")
    public final void onConfirm() {
        this.helper.requestEach(Manifest.permission.READ_CONTACTS).subscribe(new MultiCallback(this, 0));
    }

    /**
     * Cancelling leaves the permission unrequested.
     */
    @Override
    public final void cancel() {
    }

    public ContactsPermissionAction(ManagerFragment owner, RxPermissions helper) {
        this.owner = owner;
        this.helper = helper;
    }
}
