/*
 * Shows the latest heart rate, blood oxygen and step values, and polls the connected watch while
 * the view exists. initData binds the cards and starts a heartbeat: two commands at once, then
 * HeartbeatTask on a Timer every five minutes. Values reach the screen two ways: LiveData from
 * HealthDataViewModel loads, and RxBus string events posted to the UI thread through the small
 * updater runnables. startHeartbeat, the connection handler and onDestroyView share the single
 * timer field and can cancel it, and onDestroyView also drops every RxBus subscription made in
 * initListener.
 */
package app.permission.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.blankj.rxbus.RxBus;
import com.bririvan.hisport.R;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Timer;

import app.pinyin.ViewFinder;
import app.ui.BaseViewModelFragment;
import databinding.HealthBinding;
import device.HealthManager;
import event.BusEvent;
import logging.AppLog;
import app.watch.sync.WatchCommandHelper;
import state.BleStatus;
import watch.sync.WatchDataSync;
import app.viewmodel.HealthDataViewModel;

public class HealthFragment extends BaseViewModelFragment {
    public static final int ZERO = 0;

    /**
     * Drives the repeating HeartbeatTask; a cancelled java.util.Timer cannot schedule again, so
     * each restart replaces it.
     */
    public Timer timer;

    @Override
    public final void onResume() {
        super.onResume();
        // Runs again each time the fragment returns, which resets the click listeners and restarts
        // the heartbeat through updateViews.
        initData();
    }

    @Override
    public final void initData() {
        // A timer must exist before updateViews, because startHeartbeat cancels and replaces it;
        // onResume runs this again, and a new one here would leave the running heartbeat uncancelled.
        if (timer == null) timer = new Timer();
        // Besides showing or hiding the cards, updateViews starts the heartbeat, so opening the
        // page polls the watch at once when it is connected.
        updateViews();
        ((HealthBinding) binding).layoutRefresh.setOnRefreshListener(refreshLayout -> {
            // A pull-to-refresh only restarts the heartbeat; the indicator closes after 1000 ms
            // without waiting for any reply from the watch.
            startHeartbeat();
            ((HealthBinding) binding).layoutRefresh.finishRefresh(1000);
        });
        ((HealthBinding) binding).ivExpectedHeartRate.setOnClickListener(new FragmentClickListener(this, 0));
        ((HealthBinding) binding).tvExpectedBlood.setOnClickListener(new ScanClickListener(this, 0));
        ((HealthBinding) binding).tvExpectedStep.setOnClickListener(new PermissionClickListener(this, 0));
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Each id is looked up with a deep search in this order, and the first missing view jumps
        // to the throw below; several views are only checked for presence and are not kept in the
        // binding.
        View view = inflater.inflate(R.layout.fragment_item1_health, container, false);
        // id always holds the last id tried, so the exception names the view that was missing.
        int id;
        missingId:
        {
            id = R.id.cl_blood;
            ConstraintLayout clBlood = (ConstraintLayout) ViewFinder.findViewByIdDeep(view, id);
            if (clBlood == null) {
                break missingId;
            }
            id = R.id.cl_heart_rate;
            ConstraintLayout clHeartRate = (ConstraintLayout) ViewFinder.findViewByIdDeep(view, id);
            if (clHeartRate == null) {
                break missingId;
            }
            id = R.id.cl_step;
            if ((ConstraintLayout) ViewFinder.findViewByIdDeep(view, id) == null) {
                break missingId;
            }
            id = R.id.header;
            if ((ClassicsHeader) ViewFinder.findViewByIdDeep(view, id) == null) {
                break missingId;
            }
            id = R.id.hour;
            if ((TextView) ViewFinder.findViewByIdDeep(view, id) == null) {
                break missingId;
            }
            id = R.id.iv_expected_heart_rate;
            TextView ivExpectedHeartRate = (TextView) ViewFinder.findViewByIdDeep(view, id);
            if (ivExpectedHeartRate == null) {
                break missingId;
            }
            id = R.id.layout_refresh;
            SmartRefreshLayout layoutRefresh = (SmartRefreshLayout) ViewFinder.findViewByIdDeep(view, id);
            if (layoutRefresh == null) {
                break missingId;
            }
            id = R.id.ll_blood_o2;
            if ((LinearLayout) ViewFinder.findViewByIdDeep(view, id) == null) {
                break missingId;
            }
            id = R.id.ll_heart_rate;
            if ((LinearLayout) ViewFinder.findViewByIdDeep(view, id) == null) {
                break missingId;
            }
            id = R.id.ll_step;
            if ((LinearLayout) ViewFinder.findViewByIdDeep(view, id) == null) {
                break missingId;
            }
            id = R.id.step;
            if ((TextView) ViewFinder.findViewByIdDeep(view, id) == null) {
                break missingId;
            }
            id = R.id.tv_blood_O2;
            TextView tvBloodO2 = (TextView) ViewFinder.findViewByIdDeep(view, id);
            if (tvBloodO2 == null) {
                break missingId;
            }
            id = R.id.tv_expected_blood;
            TextView tvExpectedBlood = (TextView) ViewFinder.findViewByIdDeep(view, id);
            if (tvExpectedBlood == null) {
                break missingId;
            }
            id = R.id.tv_expected_step;
            TextView tvExpectedStep = (TextView) ViewFinder.findViewByIdDeep(view, id);
            if (tvExpectedStep == null) {
                break missingId;
            }
            id = R.id.tv_heart_rate;
            TextView tvHeartRate = (TextView) ViewFinder.findViewByIdDeep(view, id);
            if (tvHeartRate == null) {
                break missingId;
            }
            id = R.id.tv_host;
            if ((TextView) ViewFinder.findViewByIdDeep(view, id) == null) {
                break missingId;
            }
            id = R.id.tv_step;
            TextView tvStep = (TextView) ViewFinder.findViewByIdDeep(view, id);
            if (tvStep == null) {
                break missingId;
            }
            return new HealthBinding((LinearLayout) view, clBlood, clHeartRate, ivExpectedHeartRate, layoutRefresh,
                    tvBloodO2, tvExpectedBlood, tvExpectedStep, tvHeartRate, tvStep);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Sends commands 17 and then 4 with empty payloads, then replaces the timer so HeartbeatTask
     * sends 4 again at once (delay 0) and then every 300000 ms (5 × 60 × 1000).
     */
    public final void startHeartbeat() {
        // With no connected device nothing is sent, and any running timer is left as it is.
        if (!HealthManager.getInstance().isConnected()) return;
        WatchCommandHelper.send(WatchCommandHelper.commandHead, (byte) 17, new byte[0]);
        WatchCommandHelper.send(WatchCommandHelper.commandHead, (byte) 4, new byte[0]);
        if (timer != null) {
            // Without this cancel the old timer would keep firing alongside the new one, doubling
            // the commands.
            timer.cancel();
        }
        timer = new Timer();
        // 每5分钟重复发送一次
        timer.schedule(new HeartbeatTask(), 0, 5 * 60 * 1000);
    }

    /**
     * featureFourSupported shows the blood card and featureTwoSupported the heart-rate card; an
     * unsupported card is GONE, not INVISIBLE, so it takes no space.
     */
    public final void updateViews() {
        ((HealthBinding) binding).clBlood.setVisibility(WatchDataSync.getInstance().featureFourSupported ? View.VISIBLE : View.GONE);
        ((HealthBinding) binding).clHeartRate.setVisibility(WatchDataSync.getInstance().featureTwoSupported ? View.VISIBLE : View.GONE);
        startHeartbeat();
    }

    /** The poll and the subscriptions start again with the next view. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping the timer ends polling once the view is gone; the unregister removes every
        // subscription made with this fragment as subscriber.
        if (timer != null) timer.cancel();
        RxBus.getDefault().unregister(this);
    }

    /**
     * Scoped to this fragment, so this HealthDataViewModel is not shared with other fragments of
     * the activity.
     */
    @Override
    public final ViewModel createViewModel() {
        return new ViewModelProvider(this).get(HealthDataViewModel.class);
    }

    /**
     * Loads the last stored blood, heart and step values; the results arrive through the LiveData
     * observers set in initListener.
     */
    @Override
    public final void initView() {
        ((HealthDataViewModel) viewModel).loadLastBlood();
        ((HealthDataViewModel) viewModel).loadLastHeart();
        ((HealthDataViewModel) viewModel).loadLastStep();
    }

    /**
     * Each observer maps null to "-", zero or negative to "0", and otherwise shows the string,
     * e.g. "72" stays "72" and "-1" becomes "0"; a non-numeric string makes parseInt throw.
     */
    @Override
    public final void initListener() {
        ((HealthDataViewModel) viewModel).heartLiveData.observe(requireActivity(), new Observer<String>() {
            @Override
            public void onChanged(String str) {
                ((HealthBinding) binding).tvHeartRate.setText(str == null ? "-" : (Integer.parseInt(str) > 0) ? str : "0");
            }
        });
        ((HealthDataViewModel) viewModel).bloodLiveData.observe(requireActivity(), new Observer<String>() {
            @Override
            public void onChanged(String str) {
                ((HealthBinding) binding).tvBloodO2.setText(str == null ? "-" : (Integer.parseInt(str) > 0) ? str : "0");
            }
        });
        ((HealthDataViewModel) viewModel).stepLiveData.observe(requireActivity(), new Observer<String>() {
            @Override
            public void onChanged(String str) {
                ((HealthBinding) binding).tvStep.setText(str == null ? "-" : (Integer.parseInt(str) > 0) ? str : "0");
            }
        });

        // 订阅连接状态变化
        RxBus.getDefault().subscribe(this, BusEvent.connectState, new RxBus.Callback() {
            @Override
            public void onEvent(Object arg) {
                // Only ordinals 1, 0 and 3 are handled and others are ignored; 1 is logged as a
                // successful connection and re-runs updateViews, which restarts the heartbeat.
                switch (((BleStatus) arg).ordinal()) {
                    case 1:
                        AppLog.log("健康页面收到连接成功");
                        updateViews();
                        break;
                    // Ordinals 0 and 3 stop polling and, 1000 ms later, reload all three stored
                    // values through RefreshRunnable on the fragment's handler.
                    case 0:
                    case 3:
                        timer.cancel();
                        handler.postDelayed(new RefreshRunnable(HealthFragment.this), 1000);
                        break;
                }
            }
        });
        // Steps are not reloaded here.
        RxBus.getDefault().subscribe(this, BusEvent.healthDataChanged, new RxBus.Callback() {
            // The reloaded values come back through the observers above.
            @Override
            public void onEvent(Object arg) {
                ((HealthDataViewModel) viewModel).loadLastBlood();
                ((HealthDataViewModel) viewModel).loadLastHeart();
            }
        });
        // Re-applies card visibility and, through updateViews, restarts the heartbeat.
        RxBus.getDefault().subscribe(this, BusEvent.featureUpdate, new RxBus.Callback() {
            @Override
            public void onEvent(Object arg) {
                AppLog.log("收到手表功能更新显示");
                updateViews();
            }
        });
        // Applies the same visibility as updateViews but does not restart polling, and clears all
        // three readouts to "-" until new values arrive.
        RxBus.getDefault().subscribe(this, BusEvent.deviceChanged, new RxBus.Callback() {
            @Override
            public void onEvent(Object arg) {
                ((HealthBinding) binding).clBlood.setVisibility(WatchDataSync.getInstance().featureFourSupported ? View.VISIBLE : View.GONE);
                ((HealthBinding) binding).clHeartRate.setVisibility(WatchDataSync.getInstance().featureTwoSupported ? View.VISIBLE : View.GONE);
                ((HealthBinding) binding).tvHeartRate.setText("-");
                ((HealthBinding) binding).tvStep.setText("-");
                ((HealthBinding) binding).tvBloodO2.setText("-");
            }
        });

        // 获取心率数据
        RxBus.getDefault().subscribe(this, "获取心率数据", new RxBus.Callback() {
            @Override
            public void onEvent(Object arg) {
                // The payload must be a String; runOnUiThread runs the text update on the main
                // thread, posting it when the event arrives on another thread.
                String value = (String) arg;
                getActivity().runOnUiThread(new HeartRateUpdater(HealthFragment.this, value));
            }
        });
        // 获取计步数据
        RxBus.getDefault().subscribe(this, "获取计步数据", new RxBus.Callback() {
            @Override
            public void onEvent(Object arg) {
                String value = (String) arg;
                // Step values take the same path through StepUpdateRunnable.
                getActivity().runOnUiThread(new StepUpdateRunnable(HealthFragment.this, value));
            }
        });
        // 获取血氧数据
        RxBus.getDefault().subscribe(this, "获取血氧数据", new RxBus.Callback() {
            @Override
            public void onEvent(Object arg) {
                String value = (String) arg;
                // Blood-oxygen values take the same path through RateTextUpdater.
                getActivity().runOnUiThread(new RateTextUpdater(HealthFragment.this, value));
            }
        });
    }
}
