/*
 * Runs the device-binding screen: it reads a "name|mac" entry from the arguments, starts a connect
 * or a scan through the shared DeviceConnector, and arms a timeout that shows a failure state.
 * Bluetooth status events from RxBus drive the rest of the flow. A failure retries until the limit
 * is reached. A success saves the device and closes the screen two seconds later. One other status
 * extends the timeout while a download text is shown. The pending timeout Runnable is shared
 * state, so each path removes it before reposting, and onDestroyView removes it along with the bus
 * subscription.
 */
package app.device.ui;

import android.bluetooth.BluetoothAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.blankj.rxbus.RxBus;
import com.bumptech.glide.Glide;
import com.bririvan.hisport.R;

import app.pinyin.ViewFinder;
import app.ui.BaseViewModelFragment;
import app.viewmodel.BaseViewModel;
import app.watch.sync.HealthSyncState;
import app.permission.ui.PermissionClickListener;
import watch.sync.WatchDataSync;
import ble.DeviceConnector;
import bluetooth.BluetoothHelper;
import event.BusEvent;
import databinding.BindDeviceBinding;
import app.databinding.TopbarBinding;
import device.HealthManager;
import listener.ActionClickListener;
import logging.AppLog;
import model.BleDeviceInfo;
import util.AppSettings;
import state.BleStatus;
import toast.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

public class BleConnectFragment extends BaseViewModelFragment {
    public static final int INITIAL_STEP = 0;
    /**
     * Upper bound on connect attempts: retryCount starts at 1, so a failure at count 1 or 2
     * triggers another initData, and a failure at count 3 shows the failure state, which makes
     * three attempts in all.
     */
    private static final int TOTAL_RETRY = 3;

    public String deviceInfo;
    public int retryCount = 1;
    public int connectState = 1;
    public int connectStage = 1;


    /**
     * Posted on the handler by initData (60 s) or by the download status (10 min). If it fires
     * before a result arrives, it switches the screen to the failure text and the idle device
     * image, then either closes the activity after two seconds or shows the action button.
     */
    public final Runnable connectTimeoutTask = new Runnable() {
        @Override
        public void run() {
            HealthSyncState.getInstance();
            ((BindDeviceBinding) binding).tvConnecting.setVisibility(View.VISIBLE);
            ((BindDeviceBinding) binding).tvConnecting.setText(getString(R.string.dev_connect_fail));

            ((BindDeviceBinding) binding).tvDownload.setVisibility(View.GONE);
            Glide.with(context)
                    .load(R.drawable.ic_shebei_nor)
                    .into(((BindDeviceBinding) binding).ivClock);
            //连接超时,扫描失败
            if (connectStage == 3) {
                ToastUtils.show(R.string.start_scan_failed);
                // The Timer runs on its own thread, so finishing is handed back to the UI thread.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        requireActivity().runOnUiThread(() -> requireActivity().finish());
                    }
                }, 2 * 1000);
            } else {
                ((BindDeviceBinding) binding).tvAction.setVisibility(View.VISIBLE);
            }
        }
    };


    @Override
    public final void initView() {
        // Expected format is "name|mac"; initData splits on the bar and indexes both halves.
        deviceInfo = getArguments().getString("KEY_CONNECT_DEV");
        if (null == deviceInfo) {
            ToastUtils.show(R.string.error_device_info);
            requireActivity().finish();
        }

        HealthSyncState.getInstance();
        BluetoothAdapter adapter = BluetoothHelper.Holder.INSTANCE.adapter;
        // Covers both a missing adapter and one that is switched off; in either case the activity
        // is asked to finish.
        if (!(adapter != null && adapter.isEnabled())) {
            ToastUtils.show(R.string.ble_not_open);
            requireActivity().finish();
        }
        ((BindDeviceBinding) binding).topbar.backButton.setOnClickListener(new PermissionClickListener(this, 2));
        ((BindDeviceBinding) binding).tvAction.setOnClickListener(new ActionClickListener(this, 3));
    }

    @Override
    public final void initData() {
        DeviceConnector connector = DeviceConnector.Companion.getInstance();
        // entry format: name|mac
        String[] parts = deviceInfo.split("\\|");
        // The entry must contain a bar, otherwise parts[1] throws.
        String name = parts[0];
        String mac = parts[1];
        // Colons are stripped and the first four characters dropped, e.g. "AA:BB:CC:DD:EE:FF"
        // becomes "AABBCCDDEEFF" and then "CCDDEEFF".
        String macSuffix = mac.replace(":", "").substring(4);
        // Health mode connects directly to the known address with a 10 s argument; any other mode
        // starts a 10 s scan instead.
        if (connector.mode.isHealth()) {
            HealthManager healthManager = connector.healthManager;
            healthManager.mac = mac;
            healthManager.macSuffix = macSuffix;
            healthManager.deviceName = name;
            healthManager.connect(10000L);
        } else {
            connector.scanner.scan(10000L);
        }
        // initData also runs on each retry, and that caller removes the previous timeout first, so
        // only one timeout stays pending.
        handler.postDelayed(connectTimeoutTask, 60*1000);
    }

    @Override
    public final void initListener() {
        // The subscription is keyed on this fragment, which is what onDestroyView unregisters.
        RxBus.getDefault().subscribe(this, BusEvent.BLE_STATUS, new RxBus.Callback<BleStatus>() {
            @Override
            public void onEvent(BleStatus type) {
                switch (type.ordinal()) {
                    // Ordinals 0 and 3 take the failed-attempt path: retry while under
                    // TOTAL_RETRY, otherwise show the failure screen.
                    case 0, 3 -> {
                        int retry = retryCount;
                        if (retry == TOTAL_RETRY) {
                            handler.removeCallbacks(connectTimeoutTask);
                            ((BindDeviceBinding) binding).tvConnecting.setVisibility(View.VISIBLE);
                            ((BindDeviceBinding) binding).tvConnecting.setText(getString(R.string.dev_connect_fail));

                            ((BindDeviceBinding) binding).tvDownload.setVisibility(View.GONE);
                            ((BindDeviceBinding) binding).tvAction.setVisibility(View.VISIBLE);
                            Glide.with(context).load(R.drawable.ic_shebei_nor).into(((BindDeviceBinding) binding).ivClock);
                        } else {
                            retryCount = retry + 1;
                            handler.removeCallbacks(connectTimeoutTask);
                            // Restarts with the stored deviceInfo and posts a fresh 60 s timeout.
                            initData();
                        }
                    }
                    case 1 -> {
                        // Cancels the timeout so the failure state cannot overwrite the success
                        // screen.
                        handler.removeCallbacks(connectTimeoutTask);
                        BleDeviceInfo bluetoothDeviceInfo = new BleDeviceInfo();
                        bluetoothDeviceInfo.name = deviceInfo.split("\\|")[0];
                        bluetoothDeviceInfo.address = deviceInfo.split("\\|")[1];
                        AppLog.log("BleDataHelper==saveScanDeviceInfo" + bluetoothDeviceInfo);// 记录当前连接过的目标设备
                        // Persists the name and address under KEY_BLE_CONNECT_DEV and also sets
                        // them as WatchDataSync's current device.
                        AppSettings.putObject("KEY_BLE_CONNECT_DEV", bluetoothDeviceInfo);
                        WatchDataSync.getInstance().deviceInfo = bluetoothDeviceInfo;
                        ((BindDeviceBinding) binding).tvConnecting.setVisibility(View.VISIBLE);
                        ((BindDeviceBinding) binding).tvConnecting.setText(((BaseViewModel) viewModel).healthService.deviceName + getString(R.string.dev_connect_success));

                        ((BindDeviceBinding) binding).tvDownload.setVisibility(View.GONE);
                        ((BindDeviceBinding) binding).tvAction.setText(getString(R.string.sports_resume));
                        Glide.with(context).load(R.drawable.icon_watch_connect).into(((BindDeviceBinding) binding).ivClock);
                        // DelayedUiTask runs two seconds later and posts an activity finish
                        // through the fragment's handler.
                        new Timer().schedule(new DelayedUiTask(BleConnectFragment.this), 2000);
                    }
                    case 2 -> {
                        ((BindDeviceBinding) binding).tvConnecting.setVisibility(View.INVISIBLE);
                        ((BindDeviceBinding) binding).tvDownload.setVisibility(View.VISIBLE);
                        handler.removeCallbacks(connectTimeoutTask);
                        // Replaces the pending timeout with a ten-minute one while the download
                        // text shows, so the original 60 s limit no longer applies.
                        handler.postDelayed(connectTimeoutTask, 10 * 60 * 1000);
                    }
                    default -> {
                    }
                }
            }
        });
    }

    @Override
    public final ViewModel createViewModel() {
        // Scoped to the host activity, so fragments of the same activity receive the same
        // BaseViewModel instance.
        return new ViewModelProvider(requireActivity()).get(BaseViewModel.class);
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = getLayoutInflater().inflate(R.layout.fragment_bind_device, container, false);
        // id follows the current lookup so the exception names the first missing view, e.g.
        // R.id.tv_1 when only that view is absent.
        int id = R.id.cl_register_topbar;
        View topbarView = ViewFinder.findViewByIdDeep(view, R.id.cl_register_topbar);
        if (topbarView != null) {
            TopbarBinding topbar = TopbarBinding.bind(topbarView);
            id = R.id.iv_clock;
            ImageView ivClock = (ImageView) ViewFinder.findViewByIdDeep(view, R.id.iv_clock);
            if (ivClock != null) {
                id = R.id.tv_1;
                TextView tv1 = (TextView) ViewFinder.findViewByIdDeep(view, R.id.tv_1);
                if (tv1 != null) {
                    id = R.id.tv_connecting;
                    TextView tvConnecting = (TextView) ViewFinder.findViewByIdDeep(view, R.id.tv_connecting);
                    if (tvConnecting != null) {
                        id = R.id.tv_download;
                        TextView tvDownload = (TextView) ViewFinder.findViewByIdDeep(view, R.id.tv_download);
                        if (tvDownload != null) {
                            return new BindDeviceBinding((ConstraintLayout) view, topbar, ivClock, tv1, tvConnecting, tvDownload);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Without this the pending timeout could fire after the view is gone and touch a destroyed
        // binding.
        handler.removeCallbacks(connectTimeoutTask);
        RxBus.getDefault().unregister(this);
    }
}
