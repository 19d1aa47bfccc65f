/*
 * Routes one click to an action on one of several fragments, chosen by an integer kind fixed at
 * construction. onClick casts the stored fragment to the type that kind expects, then reads or
 * changes that fragment's fields, binding and view model directly. The actions open a health
 * screen, send a watch command, toggle the scanner flashlight, open the app's settings, finish an
 * activity, edit contact lists or answer a permission dialog. Several branches first ask the view
 * model whether a device is present and show a toast instead of acting when none is. The listener
 * keeps no state of its own beyond kind and fragment.
 */
package app.permission.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.bririvan.hisport.R;
import com.bririvan.hisport.base.ContentActivity;
import com.bririvan.hisport.data.IndexContactData;

import model.ContactInfo;
import contactmodel.ContactsViewModel;
import dialog.DialogHost;
import dialog.PermissionDialogFragment;
import app.databinding.FrequentContactsBinding;
import app.databinding.SelectContactsBinding;
import app.watch.sync.WatchCommandHelper;
import util.JsonUtils;
import util.AppSettings;
import app.device.ui.AboutFragment;
import app.device.ui.QrScanFragment;
import ui.health.HealthDataFragment;
import contacts.FrequentContactsFragment;
import contacts.SelectAllClickListener;
import contacts.SelectContactsFragment;
import app.viewmodel.HealthDataViewModel;
import app.viewmodel.UserViewModel;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public final class FragmentClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick; values 0 to 6 and 8 have their own branch, and any other value,
     * including 7, falls to the PermissionDialogFragment branch.
     */
    public final int kind;
    /**
     * Must be the fragment type that the chosen kind casts to, or onClick throws
     * ClassCastException on the first click.
     */
    public final androidx.fragment.app.Fragment fragment;

    public FragmentClickListener(androidx.fragment.app.Fragment fragment2, int kind) {
        this.kind = kind;
        this.fragment = fragment2;
    }

    @Override
    public final void onClick(View v) {
        switch(kind){
            case 0:
                HealthFragment healthFragment = (HealthFragment) fragment;
                // Launches HealthDataFragment in a ContentActivity with KYE_HEALTH_TYPE 1 only
                // when the view model reports a device; PermissionClickListener and
                // ScanClickListener pass 2 and 3 from the same branch shape.
                if (((HealthDataViewModel) healthFragment.viewModel).hasDevice()) {
                    Bundle data2 = new Bundle();
                    data2.putInt("KYE_HEALTH_TYPE", 1);
                    ContentActivity.launchFragment(
                            healthFragment.requireContext(),
                            HealthDataFragment.class.getCanonicalName(),
                            data2
                    );
                } else {
                    ToastUtils.show(healthFragment.getString(R.string.none_device));
                }
                return;
            case 1:
                ManagerFragment fragment2 = (ManagerFragment) fragment;
                if (((UserViewModel) fragment2.viewModel).hasDevice()) {
                    // Sends command byte 0x8 with an empty payload through the shared
                    // WatchCommandHelper instance at once, with no operation dialog, unlike kind
                    // 8.
                    WatchCommandHelper.sendCommand(WatchCommandHelper.INSTANCE, (byte) 0x8, new byte[0]);
                } else {
                    ToastUtils.show(fragment2.getString(R.string.none_device));
                }
                return;
            case 2:
                QrScanFragment qrScanFragment = (QrScanFragment) fragment;
                // Flips flashOn together with the scanner light so the flag keeps matching the
                // light; the icon is then chosen from the new flag, white when on and gray when
                // off.
                if (qrScanFragment.flashOn) {
                    qrScanFragment.flashOn = false;
                    qrScanFragment.binding.scanView.closeFlashlight();
                }else {
                    qrScanFragment.flashOn = true;
                    qrScanFragment.binding.scanView.openFlashlight();
                }
                qrScanFragment.binding.flashIcon.setImageResource(
                        qrScanFragment.flashOn ? R.drawable.ic_scan_light_white : R.drawable.ic_scan_light_gray
                );
                return;
            case 3: //AboutFragment: open the app's system settings
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // NO_HISTORY keeps the settings activity out of the back stack once the user
                // leaves it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package-scheme URI built from the app's own package name makes the details
                // screen open for this app.
                intent.setData(Uri.fromParts("package", ((AboutFragment) fragment).requireActivity().getPackageName(), null));
                ((AboutFragment) fragment).requireActivity().startActivity(intent);
                return;
            case 4: //HealthDataFragment close
                ((HealthDataFragment) fragment).requireActivity().finish();
                return;
            case 5: //FrequentContactsFragment choose
                FrequentContactsFragment contactsFragment = (FrequentContactsFragment) fragment;
                // Flipping loaded and passing it to the adapter as edit mode makes repeated clicks
                // alternate; selectedContacts is refilled from contacts every time, so the list
                // shown always starts from the full set.
                contactsFragment.loaded = ! contactsFragment.loaded;
                contactsFragment.selectedContacts.clear();
                contactsFragment.selectedContacts.addAll(contactsFragment.contacts);
                contactsFragment.adapter.setList(contactsFragment.selectedContacts);
                contactsFragment.adapter.setEditMode(contactsFragment.loaded);
                ((FrequentContactsBinding) contactsFragment.binding).titleBar.rightText.setText(contactsFragment.getString(R.string.edit));
                ((FrequentContactsBinding) contactsFragment.binding).titleBar.rightIcon.setVisibility(View.GONE);
                ((FrequentContactsBinding) contactsFragment.binding).titleBar.leftIcon.setVisibility(View.VISIBLE);
                return;
            case 6: //SelectContactsFragment save
                SelectContactsFragment selectContactsFragment = (SelectContactsFragment) fragment;

                List<ContactInfo> selectList = new ArrayList<>();
                // Entries with a null contact are skipped, and each selected contact has its
                // selected flag cleared as it is copied out, so the flags are reset even for
                // contacts beyond the 50 kept.
                List<IndexContactData> list = (List<IndexContactData>) ((ContactsViewModel) selectContactsFragment.viewModel).contactList;
                for (IndexContactData itemData : list) {
                    if (itemData.contact != null && itemData.contact.selected) {
                        itemData.contact.selected = false;
                        selectList.add(itemData.contact);
                    }
                }

                // With nothing selected only a toast shows, and nothing is saved or stored.
                if (selectList.size() < 1) {
                    ToastUtils.show(selectContactsFragment.getString(R.string.tip_please_chose_contact));
                } else {
                    // More than 50 keeps the first 50; up to 50 keeps all.
                    ArrayList<ContactInfo> subList = new ArrayList<>(selectList.subList(0, selectList.size() > 50 ? 50 : selectList.size()));

                    String syncMessage = selectContactsFragment.getString(R.string.syncing_waitting);
                    // The dialog is made non-cancelable and shown before the save starts; its
                    // click handler is SelectAllClickListener with kind 1.
                    selectContactsFragment.dialog = new DialogHost(selectContactsFragment.getString(R.string.sync_contacts), syncMessage, new SelectAllClickListener(selectContactsFragment, 1));
                    selectContactsFragment.dialog.cancelable = false;
                    selectContactsFragment.dialog.show(selectContactsFragment.getChildFragmentManager(), DialogHost.class.getCanonicalName());

                    ((ContactsViewModel) selectContactsFragment.viewModel).saveSelected(subList);
                    // The same contacts passed to saveSelected are also written as JSON under
                    // KEY_FREQUENT_CONTACTS, after conversion by
                    // ContactsViewModel.convertContacts.
                    AppSettings.put("KEY_FREQUENT_CONTACTS", JsonUtils.toJson(ContactsViewModel.convertContacts(subList)));
                    // If the adapter still reports every item selected, select-all is toggled off,
                    // and the title's right text is then chosen from the state after that toggle.
                    if (selectContactsFragment.adapter.isAllSelected()) selectContactsFragment.adapter.toggleSelectAll();
                    ((SelectContactsBinding) selectContactsFragment.binding).titleBar.rightText.setText(
                            selectContactsFragment.getString(
                                    selectContactsFragment.adapter.isAllSelected() ?
                                            R.string.cancel_select_all : R.string.select_all)
                    );
                }
                return;
            case 8: //ManagerFragment factory reset, confirmed like close and reboot
                ManagerFragment manager = (ManagerFragment) fragment;
                if (((UserViewModel) manager.viewModel).hasDevice()) {
                    manager.showOperationDialog(3);
                } else {
                    ToastUtils.show(manager.getString(R.string.none_device));
                }
                return;
            default:
                PermissionDialogFragment dialogFragment = (PermissionDialogFragment) fragment;
                // A set callback takes the place of opening the app's settings page; dismiss() runs on
                // both paths.
                if (dialogFragment.callback != null) {
                    dialogFragment.callback.onConfirm();
                }else {
                    Intent intent2 = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent2.setData(Uri.fromParts("package", dialogFragment.getContext().getPackageName(), null));
                    dialogFragment.startActivity(intent2);
                }
                dialogFragment.dismiss();
        }
    }
}
