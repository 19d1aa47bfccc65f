/*
 * One object implements several callback interfaces, and each method casts target to the type it
 * expects, so only the method matching target's runtime type can be called without a
 * ClassCastException. clearCache empties cache directories for a settings fragment.
 * performCommitContent turns content committed by an input method into a ContentInfoCompat and
 * passes it to a View's receive-content handling. onChanged rebuilds either heart-rate chart data
 * (kind 6) or a contacts list (any other kind) from an observed list.
 */
package inputcontent;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;
import android.widget.Toast;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.Observer;

import app.databinding.PermissionsFragmentBinding;
import app.permission.ui.DeviceSettingsFragment;
import b1.r_2;

import callbacks.ResultDispatcher;

import chart.ChartEntry;

import com.bririvan.hisport.R;

import contacts.FrequentContactsFragment;

import entity.HeartRateSummary;

import java.util.List;

import listeners.ClearCacheListener;

import mapping.ResultMapper;

import f1.b_2;

import util.AppSettings;

import ui.health.ChartUpdateTask;
import ui.health.HealthDataFragment;

public class CallbackAdapter implements InputConnectionCallback, ClearCacheListener, ResultMapper, ResultDispatcher.ResultConsumer, Observer {
    /**
     * Read only by onChanged: 6 selects the heart-rate branch, and every other value selects the
     * contacts branch.
     */
    public final int kind;
    /**
     * The object every callback acts on; its runtime type must match the method that is invoked.
     */
    public final Object target;
    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void clearCache() {
        // The internal cache is always cleared, but the external cache only when shared storage
        // reports MEDIA_MOUNTED, since getExternalCacheDir can return null otherwise. The size
        // label is then set to "0.0M" without being measured again.
        DeviceSettingsFragment deviceSettingsFragment = (DeviceSettingsFragment) target;
        Context context= deviceSettingsFragment.getContext();
        AppSettings.clearDirectory(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            AppSettings.clearDirectory(context.getExternalCacheDir());
        }
        ((PermissionsFragmentBinding)deviceSettingsFragment.binding).cacheSize.setText("0.0M");
        Toast.makeText(deviceSettingsFragment.getContext(), deviceSettingsFragment.getString(R.string.clear_data) + deviceSettingsFragment.getString(R.string.successful), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final Object apply(Object obj) {
        // Casts the argument, calls j() on the target and always returns null.
        b_2 database = (b_2) obj;
        ((r_2) target).j();
        return null;
    }

    /**
     * Returns true only when the view consumed the whole payload; false makes
     * ContentInputConnection fall back to the wrapped connection.
     */
    public final boolean performCommitContent(final InputContent inputContent, final int flags,
                                              Bundle opts) {
        View w = (View) target;
        if (Build.VERSION.SDK_INT >= 25) {
            // A read grant is requested only on API 25+ and only when the IME sets this flag; if
            // the request throws, the content is refused rather than delivered without access.
            if ((flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
                try {
                    inputContent.impl.requestPermission();
                } catch (Exception e) {
                    Log.w("InputConnectionCompat",
                            "Can't insert content from IME; requestPermission() failed", e);
                    return false;
                }
                final InputContentInfo inputContentInfoPlatform =
                        (InputContentInfo) inputContent.impl.getInfoObject();

                // Pass the platform content info along in the extras as well.
                if (opts == null) {
                    opts = new Bundle();
                } else {
                    // The extras are copied so that the caller's Bundle is not modified by the put
                    // below.
                    opts = new Bundle(opts);
                }
                opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfoPlatform);
            }
        }
        final ContentInfoCompat payload = new ContentInfoCompat.Builder(
                new ClipData(inputContent.impl.getDescription(),
                        new ClipData.Item(inputContent.impl.getContentUri())),
                ContentInfoCompat.SOURCE_INPUT_METHOD)
                .setLinkUri(inputContent.impl.getLinkUri())
                .setExtras(opts)
                .build();
        // performReceiveContent returns the part left unhandled, so null means everything was
        // consumed.
        return ViewCompat.performReceiveContent(w, payload) == null;
    }

    @Override
    public final void onChanged(Object list) {
        switch (kind) {
            case 6:
                HealthDataFragment healthDataFragment = (HealthDataFragment) target;
                List<HeartRateSummary> list2 = (List) list;
                healthDataFragment.records.clear();
                healthDataFragment.caption1 = "0";
                healthDataFragment.caption2 = "0";
                healthDataFragment.caption3 = "0";
                healthDataFragment.caption4 = "0";
                // The average sums per-record averageValue; max and min are seeded from the first
                // record so that the initial zeros never beat real readings.
                int sum1 = 0;
                int maxOne = 0;
                int minOne = 0;
                for (int i = 0; i < list2.size(); i++) {
                    healthDataFragment.records.add(new ChartEntry(list2.get(i).timestamp, list2.get(i).averageValue));
                    sum1 += list2.get(i).averageValue;
                    if (i == 0) {
                        maxOne = list2.get(i).maxValue;
                        minOne = list2.get(i).minValue;
                    } else {
                        // Example: maxValue 90, 110, 100 gives maxOne 110; minValue 60, 55, 70
                        // gives minOne 55.
                        if (list2.get(i).maxValue > maxOne) {
                            maxOne = list2.get(i).maxValue;
                        }
                        if (list2.get(i).minValue < minOne) {
                            minOne = list2.get(i).minValue;
                        }
                    }
                }

                // With an empty list the range stays "0—0" and the max and min captions stay "0".
                healthDataFragment.caption1 = minOne + "—" + maxOne;
                // Integer division truncates: averages 70 and 71 give 141 / 2 = 70. An empty list
                // yields 0 instead of dividing by zero.
                healthDataFragment.caption2 = "" + (list2.isEmpty() ? 0 : (sum1 / list2.size()));
                healthDataFragment.caption3 = "" + maxOne;
                healthDataFragment.caption4 = "" + minOne;

                // runOnUiThread runs the task at once on the UI thread and posts it otherwise.
                // buildEntries and refreshChart always run right away on the calling thread.
                healthDataFragment.requireActivity().runOnUiThread(new ChartUpdateTask(healthDataFragment));
                healthDataFragment.buildEntries();
                healthDataFragment.refreshChart();
                break;
            default:
                FrequentContactsFragment frequentContactsFragment = (FrequentContactsFragment)target;
                List contacts =(List)list;

                // Both lists are cleared and the selection is updated before refilling. A null or
                // empty list therefore leaves both lists empty and does not notify the adapter.
                frequentContactsFragment.contacts.clear();
                frequentContactsFragment.selectedContacts.clear();
                frequentContactsFragment.updateSelection();
                if(contacts != null && contacts.size() > 0) {
                    frequentContactsFragment.contacts.addAll(contacts);
                    // The same items fill both lists, so every contact starts out selected.
                    frequentContactsFragment.selectedContacts.addAll(contacts);
                    frequentContactsFragment.adapter.notifyDataSetChanged();
                }
                break;
            }

    }
}
