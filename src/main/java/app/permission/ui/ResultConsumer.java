/*
 * One class serves four unrelated callbacks, each casting the stored target to the type its caller
 * expects. As a LiveData observer it fills either a contact picker or a blood oxygen chart. As a
 * permission consumer it handles the phone state result for a settings screen, and as a contact
 * click listener it removes a contact. Only onChanged reads the kind code, so a target of the
 * wrong type fails with ClassCastException.
 */
package app.permission.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;

import com.bririvan.hisport.R;
import com.bririvan.hisport.ui.adapter.FrequentContactsAdapter;
import chart.ChartEntry;
import contacts.FrequentContactsFragment;
import contacts.SelectContactsFragment;
import functions.ValueConsumer;
import ui.health.HealthDataFragment;
import ui.health.ChartUpdateTask;
import logging.AppLog;
import entity.BloodOxSummary;
import util.AppSettings;
import com.tbruyelle.rxpermissions3.Permission;
import toast.ToastUtils;

import java.util.List;

public final class ResultConsumer implements ValueConsumer<Permission>,
        Observer,
        FrequentContactsAdapter.ContactClickListener {

    /**
     * In onChanged, 1 selects the blood oxygen branch, and every other value, including 0, selects
     * the contact branch.
     */
    public final int kind;
    public final Object target;

    @Override
    public void onChanged(Object o) {
        switch (kind) {
            default: {
                SelectContactsFragment that = (SelectContactsFragment) this.target;
                List contacts = (List) o;
                that.dismissDialog();
                // A null or empty result clears the list, shows the empty-state view and hides the
                // content with INVISIBLE, which keeps its layout space.
                if (contacts == null || contacts.size() < 1) {
                    View emptyView = LayoutInflater.from(that.requireContext()).inflate(R.layout.item_contact_chose_empty_view, null);
                    that.adapter.setEmptyView(emptyView);
                    that.contacts.clear();
                    that.adapter.setList(that.contacts);
                    that.binding.layoutContent.setVisibility(View.INVISIBLE);
                } else {
                    that.binding.layoutContent.setVisibility(View.VISIBLE);

                    // The emitted list is copied into the fragment's own contacts list, and the
                    // adapter's contactList is pointed at that same list.
                    that.contacts.clear();
                    that.contacts.addAll(contacts);
                    that.adapter.contactList = that.contacts;
                    that.adapter.setList(that.contacts);
                }
                // Runs in both cases, so the title reads cancel-select-all only when the adapter
                // reports every item selected.
                that.binding.titleBar.tvSelectAll.setText(that.getString(that.adapter.isAllSelected() ? R.string.cancel_select_all : R.string.select_all));
                break;
            }
            case 1: {
                HealthDataFragment that = (HealthDataFragment) this.target;
                List<BloodOxSummary> bloodOxBeans = (List<BloodOxSummary>) o;
                that.records.clear();
                that.caption1 = "0";
                that.caption2 = "0";
                that.caption3 = "0";
                that.caption4 = "0";
                int averageValue = 0;
                int sumbloodStreams = 0;
                int maxBlood = 0;
                int minBlood = 0;
                AppLog.logPair("bloodOxBeans", bloodOxBeans.toString());
                // Each record adds one chart point of its average value. The first record seeds
                // min and max, so the starting zeros never win the comparison.
                for (int i = 0; i < bloodOxBeans.size(); i++) {
                    that.records.add(new ChartEntry(bloodOxBeans.get(i).timestamp, bloodOxBeans.get(i).averageValue));
                    sumbloodStreams += bloodOxBeans.get(i).averageValue;
                    if (i == 0) {
                        maxBlood = bloodOxBeans.get(i).maxValue;
                        minBlood = bloodOxBeans.get(i).minValue;
                    } else {
                        if (bloodOxBeans.get(i).maxValue > maxBlood)
                            maxBlood = bloodOxBeans.get(i).maxValue;
                        if (bloodOxBeans.get(i).minValue < minBlood)
                            minBlood = bloodOxBeans.get(i).minValue;
                    }
                }
                // Example: averages 96 and 97, maxima 98 and 99, and minima 92 and 94 give
                // "92—99", an average of 193 / 2 = 96 by integer division, max 99 and min 92. An
                // empty list gives "0—0" and zeros elsewhere.
                that.caption1 = minBlood + "—" + maxBlood;
                averageValue = bloodOxBeans.isEmpty() ? 0 : (int) (sumbloodStreams / bloodOxBeans.size());
                that.caption2 = "" + averageValue;
                that.caption3 = "" + maxBlood;
                that.caption4 = "" + minBlood;
                // Only the caption update is posted to the UI thread. buildEntries and
                // refreshChart run on the calling thread right after posting.
                that.requireActivity().runOnUiThread(new ChartUpdateTask(that));
                that.buildEntries();
                that.refreshChart();
                break;
            }
        }
    }

    @Override
    public void accept(Permission permissionResult) {
        // The target must be a DeviceSettingsFragment, otherwise the cast fails.
        DeviceSettingsFragment that = (DeviceSettingsFragment) this.target;
        if (!permissionResult.granted) {
            // Both outcomes store false. Only a denial that may still be asked again adds the
            // request-denied text to the front of the toast.
            if (permissionResult.shouldShowRequestPermissionRationale) {
                AppSettings.putBoolean("KEY_PHONE_STATES_ISGRANT", false);
                ToastUtils.show(that.owner.getString(R.string.request_Permission_denied_text) + "," + that.owner.getString(R.string.permission_denied_always_text, that.owner.getString(R.string.permission_phone_status)));
            } else {
                AppSettings.putBoolean("KEY_PHONE_STATES_ISGRANT", false);
                ToastUtils.show(that.owner.getString(R.string.permission_denied_always_text, that.owner.getString(R.string.permission_phone_status)));
            }
        }
        // Runs whatever the outcome, so the phone state row is hidden even when permission is
        // granted.
        that.owner.binding.layoutPhoneState.setVisibility(View.GONE);
    }

    /** Kind 2: a frequent contact's delete button in edit mode; the contact leaves the edited list. */
    @Override
    public void onContactClick(int position) {
        ((FrequentContactsFragment) this.target).adapter.removeAt(position);
    }

    public ResultConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
