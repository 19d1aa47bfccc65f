/*
 * Handles clicks for a second set of fragments, again picking the action from a kind fixed at
 * construction and casting the stored fragment to the type that action needs. Branches open the
 * health data screen, ask the manager fragment for an operation dialog, finish host activities,
 * and step the help screen back from an answer to its question list. The default branch moves the
 * health chart's selected time forward one period and refreshes its label and chart.
 * Device-dependent branches show a toast when the view model reports no device; ScanClickListener
 * holds the backward date step.
 */
package app.permission.ui;

import android.os.Bundle;
import android.view.View;

import com.bririvan.hisport.R;
import com.bririvan.hisport.base.ContentActivity;

import app.databinding.HealthDataBinding;
import app.databinding.HelpBinding;
import app.util.DateUtils;
import app.device.ui.BleConnectFragment;
import app.device.ui.HelpFragment;
import app.device.ui.PermissionSettingsFragment;
import app.device.ui.SportPermissionFragment;
import ui.health.HealthDataFragment;
import app.viewmodel.HealthDataViewModel;
import app.viewmodel.UserViewModel;
import toast.ToastUtils;

import java.util.Calendar;

public final class PermissionClickListener implements View.OnClickListener {

    /**
     * Values 0 to 5 have their own branch; any other value casts fragment to HealthDataFragment
     * for the forward date step.
     */
    public final int kind;
    public final androidx.fragment.app.Fragment fragment;

    public PermissionClickListener(androidx.fragment.app.Fragment fragment2, int kind) {
        this.kind = kind;
        this.fragment = fragment2;
    }

    @Override
    public final void onClick(View v) {
        switch(kind) {
            case 0:
                HealthFragment healthFragment = (HealthFragment) fragment;
                if (((HealthDataViewModel) healthFragment.viewModel).hasDevice()) {
                    Bundle data2 = new Bundle();
                    // Health type 2 here, against 1 and 3 in the other two listeners.
                    data2.putInt("KYE_HEALTH_TYPE", 2);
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
                    // Operation code 2 is passed; ScanClickListener passes 1 and
                    // FragmentClickListener passes 3 from their device-checked branches.
                    fragment2.showOperationDialog(2);
                } else {
                    ToastUtils.show(fragment2.getString(R.string.none_device));
                }
                return;
            case 2: //ble fragment
                ((BleConnectFragment) fragment).requireActivity().finish();
                return;
            case 3: //help fragment
                HelpFragment fragment4 = (HelpFragment) fragment;
                // With an answer open, the first press returns to the question list and restores
                // the title and flag; only a press with no answer open finishes the activity.
                if (fragment4.answerShown) {
                    ((HelpBinding) fragment4.binding).questionLayout.setVisibility(View.VISIBLE);
                    ((HelpBinding) fragment4.binding).answerLayout.setVisibility(View.GONE);
                    ((HelpBinding) fragment4.binding).tvTitle.setText(fragment4.getString(R.string.help_callback));
                    fragment4.answerShown = false;
                } else {
                    fragment4.requireActivity().finish();
                }
                return;
            case 4: //sport permission fragment
                ((SportPermissionFragment) fragment).requireActivity().finish();
                return;
            case 5: //permission setting fragment
                ((PermissionSettingsFragment) fragment).getActivity().finish();
                return;
            default:
                HealthDataFragment fragment5 = (HealthDataFragment) fragment;
                // dateText starts as the day format of the unchanged time, so a timeRange outside
                // 1 to 4 leaves selectedTime as it was and labels it as a single day.
                String dateText = DateUtils.formatDayDate(fragment5.selectedTime);
                int timeRange = fragment5.timeRange;
                // move the selected time one step forward: 1 day, 2 week, 3 month, 4 year
                switch (timeRange) {
                    case 1:
                        fragment5.selectedTime = DateUtils.addDays(fragment5.selectedTime, 1);
                        dateText = DateUtils.formatDayDate(fragment5.selectedTime);
                        break;
                    case 2:
                        // A week step adds 7 days to the same instant and relabels with the week
                        // range containing it.
                        fragment5.selectedTime = DateUtils.addDays(fragment5.selectedTime, 7);
                        dateText = DateUtils.formatWeekRange(fragment5.selectedTime);
                        break;
                    case 3:
                        long time3 = fragment5.selectedTime;
                        Calendar calendar3 = Calendar.getInstance();
                        calendar3.setTimeInMillis(time3);
                        // Calendar.add clamps the day of month, so the 31st plus one month lands
                        // on the last day of a 30-day month, and later steps keep that smaller
                        // day.
                        calendar3.add(Calendar.MONTH, 1);
                        fragment5.selectedTime = calendar3.getTimeInMillis();
                        dateText = DateUtils.formatMonth(fragment5.selectedTime);
                        break;
                    case 4:
                        long time4 = fragment5.selectedTime;
                        Calendar calendar4 = Calendar.getInstance();
                        calendar4.setTimeInMillis(time4);
                        calendar4.add(Calendar.YEAR, 1);
                        fragment5.selectedTime = calendar4.getTimeInMillis();
                        dateText = DateUtils.formatYear(fragment5.selectedTime);
                        break;
                }
                ((HealthDataBinding) fragment5.binding).dateView.setText(dateText);
                // The new time and label are set before configureXAxis and initView run, so both
                // read the stepped selectedTime.
                fragment5.configureXAxis();
                fragment5.initView();
        }
    }

}
