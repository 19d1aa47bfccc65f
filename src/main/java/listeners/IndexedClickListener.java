package listeners;

import android.view.View;

import com.bririvan.hisport.R;

import java.util.ArrayList;

import contactmodel.ContactsViewModel;
import contacts.FrequentContactsFragment;
import databinding.FragmentFrequentContactsBinding;
import dialog.DialogHost;
import util.JsonUtils;
import util.AppSettings;

/**
 * Kind 6, the frequent-contacts "edit" text: the first tap enters edit mode (rows can be deleted,
 * cancel shows); the second saves the edited list (the one cancel then restores) and sends it to the watch.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final FrequentContactsFragment fragment;
    public final int kind;

    public IndexedClickListener(FrequentContactsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        FrequentContactsFragment f = fragment;
        FragmentFrequentContactsBinding binding = f.binding;
        // Here loaded means edit mode, and each tap toggles it.
        f.loaded = !f.loaded;
        f.adapter.setEditMode(f.loaded);
        // In edit mode the right text offers saving and syncing; otherwise it offers editing.
        binding.clRegisterTopbar.rightText.setText(f.getString(f.loaded ? R.string.confirm_sync : R.string.edit));
        binding.clRegisterTopbar.actionButton.setVisibility(f.loaded ? View.VISIBLE : View.GONE);
        // Back is hidden while editing, and cancel takes its place.
        binding.clRegisterTopbar.backButton.setVisibility(f.loaded ? View.GONE : View.VISIBLE);
        if (!f.loaded) {
            // Copied before f.contacts is cleared, in case the adapter shares that list.
            ArrayList contacts = new ArrayList(f.adapter.getData());
            f.contacts.clear();
            f.contacts.addAll(contacts);
            AppSettings.put("KEY_FREQUENT_CONTACTS", JsonUtils.toJson(ContactsViewModel.convertContacts(contacts)));
            // Shown before saveSelected so the wait covers the send to the watch.
            f.dialog = new DialogHost(true);
            f.dialog.show(f.getChildFragmentManager(), DialogHost.class.getCanonicalName());
            f.viewModel.saveSelected(contacts);
        }
    }
}
