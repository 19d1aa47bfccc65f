/*
 * Handles two buttons of the contact picker. Kind 0 toggles select-all, rebuilds the view model's
 * selection from the adapter's selected rows and relabels the top bar text. Any other kind stops a
 * watch sync: it clears the sync flag, resets the command helper, empties the current device's
 * pending command queue and closes the dialog.
 */
package contacts;

import android.view.View;

import com.bririvan.hisport.R;
import com.bririvan.hisport.data.IndexContactData;

import app.watch.sync.WatchCommandHelper;

import contactmodel.ContactsViewModel;

import databinding.FragmentSelectContactsBinding;

import java.util.Iterator;
import java.util.Objects;

import model.ContactInfo;

import device.CommandQueue;
import device.HealthManager;

import session.DeviceSession;

public final class SelectAllClickListener implements View.OnClickListener {
    public final int kind;
    public final SelectContactsFragment fragment;

    public SelectAllClickListener(SelectContactsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                SelectContactsFragment host = (SelectContactsFragment) fragment;
                // With no contacts the tap is ignored and the label stays as it is.
                if (!host.contacts.isEmpty()) {
                    host.adapter.toggleSelectAll();
                    ((ContactsViewModel) host.viewModel).selectedContacts.clear();
                    // The view model list is rebuilt from scratch. Only rows that have a contact
                    // flagged selected are kept, so rows without a contact, or with the flag
                    // cleared, are skipped.
                    Iterator it = host.adapter.selectedItems.iterator();
                    while (it.hasNext()) {
                        IndexContactData data = (IndexContactData) it.next();
                        ContactInfo contactInfo = data.contact;
                        if (contactInfo != null && contactInfo.selected) {
                            ((ContactsViewModel) host.viewModel).addSelected(data);
                        }
                    }
                    ((FragmentSelectContactsBinding) host.binding).clRegisterTopbar.rightText.setText(host.getString(host.adapter.isAllSelected() ? R.string.cancel_select_all : R.string.select_all));
                }
                return;
            default:
                Objects.requireNonNull(fragment);
                WatchCommandHelper.syncing = false;
                WatchCommandHelper.reset();
                HealthManager manager = HealthManager.getInstance();
                // No current device, or no session stored under its address, gives a null session,
                // and then no queue is cleared.
                DeviceSession session = manager.currentDevice == null ? null : (DeviceSession) manager.sessions.get(manager.currentDevice.getAddress());
                CommandQueue queue = session == null ? null : session.commandQueue;
                if (queue != null) {
                    queue.pending.clear();
                }
                // The dialog is closed even when no queue was found.
                fragment.dismissDialog();
                return;
        }
    }
}
