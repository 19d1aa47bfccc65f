/*
 * One callback for several unrelated callers: the interface method invoked decides how owner is
 * cast, and index matters only in accept. The owner given to the constructor must match the method
 * that will be called, or the cast fails with ClassCastException.
 */
package app.permission.ui;

import com.tbruyelle.rxpermissions3.Permission;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.bririvan.hisport.R;
import com.bririvan.hisport.base.ContentActivity;

import contacts.FrequentContactsFragment;
import contacts.SelectContactsFragment;
import entity.ChartRecord;
import logging.AppLog;
import model.StepSummary;
import app.device.ui.QrScanFragment;
import ui.health.ChartUpdateTask;
import ui.health.HealthDataFragment;
import spp.ResultNotifyTask;
import toast.ToastUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import me.devilsen.czxing.view.ScanListener;

public final class MultiCallback implements io.reactivex.rxjava3.functions.Consumer, ScanListener.AnalysisBrightnessListener, Observer,
        ActivityResultCallback {
    public final Object owner;
    public final int index;

    @Override
    public final void onActivityResult(Object r) {
        // Whatever the result, the hosting activity is finished.
        Fragment fragment = (FrequentContactsFragment) owner;
        fragment.requireActivity().finish();
    }

    @Override
    public final void onChanged(Object summaries) {
        HealthDataFragment fragment = (HealthDataFragment) owner;
        List<StepSummary> summaries1 = (List<StepSummary>) summaries;
        // Records are cleared and captions start at "0", so an empty list shows zeros and an empty
        // chart.
        fragment.records.clear();
        int sum1 = 0;
        fragment.caption1 = String.valueOf(sum1);
        fragment.caption2 = String.valueOf(sum1);
        fragment.caption3 = String.valueOf(sum1);
        fragment.caption4 = String.valueOf(sum1);
        int sum = 0;
        for (int i = 0; i < summaries1.size(); i++) {
            fragment.records.add(new ChartRecord(summaries1.get(i).timestamp, summaries1.get(i).steps));
            // caption1 first takes the last entry's steps, and unless timeRange is 1 the total
            // replaces it; for steps 1000, 3000 and 2000, timeRange 1 gives "2000" and any other
            // value gives "6000", while caption2 is 6000 / 3 = "2000" either way.
            if (i == summaries1.size() - 1) {
                fragment.caption1 = "" + summaries1.get(i).steps;
            }
            sum += summaries1.get(i).steps;
        }
        if (fragment.timeRange != 1) {
            fragment.caption1 = "" + sum;
        }
        // Integer division; the empty check avoids dividing by zero.
        fragment.caption2 = "" + (summaries1.isEmpty() ? 0 : (sum / summaries1.size()));
        // From caption1 "2000": 2000 × 0.8 / 1000 = 1.6, rounded to two places and formatted with
        // a US decimal point as "1.60"; caption4 is 2000 / 40 = "50".
        Double mile = Integer.parseInt(fragment.caption1) * 0.8 / 1000;
        DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        fragment.caption3 = decimalFormat.format((double) Math.round(mile * 100) / 100);
        fragment.caption4 = String.valueOf(Integer.parseInt(fragment.caption1) / 40);
        // ChartUpdateTask is posted to the UI thread, and buildEntries and refreshChart are called
        // directly after posting, on the current thread.
        fragment.requireActivity().runOnUiThread(new ChartUpdateTask(fragment));
        AppLog.log("yValue", fragment.records.toString());
        fragment.buildEntries();
        fragment.refreshChart();
    }

    @Override
    public final void accept(Object r) {
        int index = this.index;
        int text1 = R.string.request_Permission_denied_always_text;
        // A denial picks its message by shouldShowRequestPermissionRationale: true gives
        // request_Permission_denied_text and false gives the "denied always" text, which is the
        // case Android reports after a don't-ask-again refusal.
        switch (index) {
            case 0:
                ContactsPermissionAction fragment = (ContactsPermissionAction) owner;
                Permission permissionResult = (Permission) r;
                // A grant opens SelectContactsFragment through ContentActivity, using the owning
                // ManagerFragment's context.
                if (permissionResult.granted) {
                    ContentActivity.launchFragment(fragment.owner.requireContext(), SelectContactsFragment.class.getCanonicalName(), null);
                } else {
                    ToastUtils.show(fragment.owner.getString((permissionResult.shouldShowRequestPermissionRationale) ? R.string.request_Permission_denied_text : text1));
                }
                break;
            default:
                CameraPermissionCallback scan = (CameraPermissionCallback) owner;
                Permission permissionResult2 = (Permission) r;
                if (permissionResult2.granted) {
                    ContentActivity.launchFragment(scan.owner.context, QrScanFragment.class.getCanonicalName(), null);
                } else {
                    ToastUtils.show(scan.owner.getString((permissionResult2.shouldShowRequestPermissionRationale) ? R.string.request_Permission_denied_text : text1));
                }
                break;
        }
    }

    @Override
    public final void onAnalysisBrightness(boolean mask) {
        QrScanFragment fragment = (QrScanFragment) owner;
        // The brightness flag is handed to ResultNotifyTask with index 1 on the fragment's
        // handler.
        fragment.handler.post(new ResultNotifyTask(fragment, mask, 1));
    }

    public MultiCallback(Object owner, int index) {
        this.index = index;
        this.owner = owner;
    }
}
