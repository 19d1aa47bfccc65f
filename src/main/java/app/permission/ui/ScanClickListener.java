/*
 * Handles clicks for a third set of fragments by kind, casting the stored fragment to the type
 * each branch needs. It opens the health data screen with type 3, asks the manager fragment for
 * operation dialog 1, finishes the scanner and contact-selection activities, and opens the privacy
 * policy page in a language picked from the device locale. It also steps the health chart's
 * selected time back one period before updating the label and chart, mirroring the forward step in
 * PermissionClickListener with negated amounts.
 */
package app.permission.ui;

import android.os.Bundle;
import android.view.View;

import com.bririvan.hisport.R;
import com.bririvan.hisport.base.ContentActivity;

import app.databinding.HealthDataBinding;
import app.util.DateUtils;
import app.device.ui.AboutFragment;
import app.device.ui.QrScanFragment;
import app.device.ui.WebPageLauncher;
import ui.health.HealthDataFragment;
import contacts.SelectContactsFragment;
import app.viewmodel.HealthDataViewModel;
import app.viewmodel.UserViewModel;
import toast.ToastUtils;

import java.util.Calendar;
import java.util.Locale;

public final class ScanClickListener implements View.OnClickListener {

    /**
     * Values 0 to 4 have their own branch; any other value treats fragment as
     * SelectContactsFragment and finishes its activity.
     */
    public final int kind;
    public final androidx.fragment.app.Fragment fragment;

    public ScanClickListener(androidx.fragment.app.Fragment fragment2, int kind) {
        this.kind = kind;
        this.fragment = fragment2;
    }

    @Override
    public final void onClick(View v) {
        switch(kind){
            case 0:
                HealthFragment healthFragment = (HealthFragment) fragment;
                if (((HealthDataViewModel) healthFragment.viewModel).hasDevice()) {
                    Bundle data2 = new Bundle();
                    // Health type 3 here, against 1 and 2 in the other two listeners.
                    data2.putInt("KYE_HEALTH_TYPE", 3);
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
                    // Operation code 1 is passed, only when the view model reports a device.
                    fragment2.showOperationDialog(1);
                } else {
                    ToastUtils.show(fragment2.getString(R.string.none_device));
                }
                return;
            case 2: //QrScanFragment close
                ((QrScanFragment) fragment).requireActivity().finish();
                return;
            case 3: //AboutFragment
                AboutFragment aboutFragment = (AboutFragment) fragment;
                // The default locale's language code is lowercased before comparison with
                // Locale.CHINESE's code.
                String language = Locale.getDefault().getLanguage().toLowerCase();
                StringBuilder nameBuilder = new StringBuilder("https://app.example/privacy_agreement.html?lang=");
                // Only Chinese keeps the device language in the lang parameter; any other
                // language, for example French "fr", falls back to English "en".
                nameBuilder.append(language.equals(Locale.CHINESE.getLanguage()) ? language : Locale.ENGLISH.getLanguage());
                WebPageLauncher.open(aboutFragment.requireContext(), aboutFragment.getString(R.string.privacy_policy), nameBuilder.toString());
                return;
            case 4:
                HealthDataFragment healthDataFragment = (HealthDataFragment) fragment;
                // As in the forward step, a timeRange outside 1 to 4 leaves selectedTime unchanged
                // and labels it as a single day.
                String dateText = DateUtils.formatDayDate(healthDataFragment.selectedTime);
                int timeRange = healthDataFragment.timeRange;

                // move the selected time one step back: 1 day, 2 week, 3 month, 4 year
                switch (timeRange) {
                    case 1:
                        healthDataFragment.selectedTime = DateUtils.addDays(healthDataFragment.selectedTime, -1);
                        dateText = DateUtils.formatDayDate(healthDataFragment.selectedTime);
                        break;

                    case 2:
                        // A week step subtracts 7 days from the same instant and relabels with the
                        // week range containing it.
                        healthDataFragment.selectedTime = DateUtils.addDays(healthDataFragment.selectedTime, -7);
                        dateText = DateUtils.formatWeekRange(healthDataFragment.selectedTime);
                        break;
                    case 3:
                        long time3 = healthDataFragment.selectedTime;
                        Calendar calendar3 = Calendar.getInstance();
                        calendar3.setTimeInMillis(time3);
                        // Calendar.add clamps the day of month backward too, so the 31st minus one
                        // month lands on the last day of a shorter previous month.
                        calendar3.add(Calendar.MONTH, -1);
                        healthDataFragment.selectedTime = calendar3.getTimeInMillis();
                        dateText = DateUtils.formatMonth(healthDataFragment.selectedTime);
                        break;
                    case 4:
                        long time4 = healthDataFragment.selectedTime;
                        Calendar calendar4 = Calendar.getInstance();
                        calendar4.setTimeInMillis(time4);
                        calendar4.add(Calendar.YEAR, -1);
                        healthDataFragment.selectedTime = calendar4.getTimeInMillis();
                        dateText = DateUtils.formatYear(healthDataFragment.selectedTime);
                        break;
                }

                ((HealthDataBinding) healthDataFragment.binding).dateView.setText(dateText);
                // The label and selectedTime are already updated when configureXAxis and initView
                // run.
                healthDataFragment.configureXAxis();
                healthDataFragment.initView();
                return;
            default: //SelectContactsFragment close
                SelectContactsFragment selectContactsFragment = (SelectContactsFragment) fragment;
                selectContactsFragment.requireActivity().finish();
                return;

        }
    }
}
