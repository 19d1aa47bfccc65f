/*
 * Drives the settings page for a watch: a device card with connection state and battery text,
 * three permission banners, and rows for cache size, app version and several actions. Every
 * onResume re-wires the row listeners and refreshes the cache and version text (initData), redraws
 * the device card, re-checks the banners and may ask for phone-state permissions. initView sends a
 * server version check through a Retrofit client that ApiClient keeps, and shows a mark when the
 * server reports a newer version. initListener hands bus events to the UI thread, where runnables
 * refresh the same views. The view model is shared across the activity, and the banners also
 * depend on flags stored in AppSettings.
 */
package app.permission.ui;

import com.tbruyelle.rxpermissions3.RxPermissions;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.blankj.rxbus.RxBus;
import com.bririvan.hisport.R;
import com.makeramen.roundedimageview.RoundedImageView;

import app.pinyin.ViewFinder;
import app.ui.BaseViewModelFragment;
import event.BusEvent;
import callback.DisconnectConfirmListener;
import app.watch.sync.WatchCommandHelper;
import app.databinding.PermissionsFragmentBinding;
import dialog.ConfirmPopup;
import dialog.PermissionDialogFragment;
import event.DeviceEvent;
import device.HealthManager;
import model.BleDeviceInfo;
import network.ApiClient;
import network.ApiService;
import network.ErrorInterceptor;
import network.NetworkInterceptor;
import network.ParamsInterceptor;
import network.RequestInterceptor;
import network.ResponseInterceptor;
import permission.PermissionUtils;
import watch.sync.WatchDataSync;
import util.AppSettings;
import app.viewmodel.DeviceViewModel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import network.VersionCallback;
import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public class DeviceSettingsFragment extends BaseViewModelFragment<PermissionsFragmentBinding, DeviceViewModel> {
    public static final String TAG = DeviceSettingsFragment.class.getSimpleName();
    /** This screen, as its runnables and result consumers reach it. */
    public final DeviceSettingsFragment owner = this;

    @Override
    public final void onResume() {
        // Order matters: listeners and texts first, then the device card, then the banners, and
        // the permission prompt last, so any dialog opens over a screen that is already up to
        // date.
        super.onResume();
        initData();
        updateDeviceStatus();
        updatePermissionViews();
        // Shows a prompt only when a watch is connected, the stored phone-state flag is true and
        // the permission is still missing; otherwise it returns without doing anything.
        requestPhonePermission();
    }

    @Override
    public final void initView() {
        DeviceViewModel deviceViewModel = viewModel;
        // The installed version code is used twice: it is sent with the check request and compared
        // with the server's answer in the observer below.
        int versionCode = AppSettings.getPackageInfo(requireContext()).versionCode;
        // Fails fast with a NullPointerException if the base class has not set viewModel before
        // initView runs.
        Objects.requireNonNull(deviceViewModel);
        // the shared client is built once and kept in ApiClient
        if (ApiClient.retrofit == null) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            // Lenient parsing lets Gson accept loosely formed JSON from the server instead of
            // rejecting it.
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();
            String cachePath = AppSettings.appContext.getExternalCacheDir() + File.separator + "http";
            File cacheDir = new File(cachePath);
            // The response cache is capped at 10 * 1024 * 1024 = 10,485,760 bytes, in an http
            // folder under the external cache directory.
            ApiClient.cache = new Cache(cacheDir, 10 * 1024 * 1024);
            HttpUrl baseUrl = HttpUrl.get(ApiClient.baseUrl());
            List<String> pathSegments = baseUrl.pathSegments();
            // Retrofit resolves relative paths against baseUrl, so the URL must end in a slash.
            // For example, .../api/ has the path segments [api, ""] and passes, while .../api has
            // [api] and throws. The throw happens before ApiClient.retrofit is assigned, so the
            // next initView tries to build the client again.
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            }
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            // Application interceptors run in the order they are added on the way out and in
            // reverse order on the way back, so the logger sees the request after
            // RequestInterceptor has handled it.
            clientBuilder.addInterceptor(new RequestInterceptor());
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // BODY level logs request and response lines, headers and full bodies.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            clientBuilder.addInterceptor(loggingInterceptor);
            clientBuilder.addInterceptor(new ResponseInterceptor());
            clientBuilder.addInterceptor(new ParamsInterceptor());
            clientBuilder.addInterceptor(new ErrorInterceptor());
            // A network interceptor sits between the cache and the wire, so it does not run for
            // responses served from the cache set on the next line.
            clientBuilder.addNetworkInterceptor(new NetworkInterceptor());
            clientBuilder.cache(ApiClient.cache);
            OkHttpClient client = clientBuilder.build();
            ApiClient.retrofit = new Retrofit.Builder().client(client).baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(gson)).build();
        }
        Retrofit retrofit = ApiClient.retrofit;
        Objects.requireNonNull(retrofit);
        // enqueue runs the check asynchronously. VersionCallback gets the view model and the
        // installed version code, and the page only reacts through the versionInfo observer below.
        retrofit.create(ApiService.class)
                .checkVersion("" + versionCode, "2").enqueue(new VersionCallback(deviceViewModel, versionCode));
        // The mark beside the version row shows when the server has a newer version than this app.
        deviceViewModel.versionInfo.observe(this, info -> binding.getRoot().findViewById(R.id.view_update)
                .setVisibility(info.get("versionCode").getAsInt() > versionCode ? View.VISIBLE : View.GONE));
    }

    @Override
    public final void initData() {
        // Rows that share a listener class differ only in the integer passed with this fragment.
        // FIRST, SECOND and EmptyClickListener.instance are shared objects that get no reference
        // to this fragment.
        binding.clUserInfo.setOnClickListener(ActionClickListener.FIRST);
        binding.tvDownload.setOnClickListener(new AgreementClickListener(this, 1));
        binding.tvDisconnectBinding.setOnClickListener(new PermissionDeniedClickListener(this, 1));
        binding.tvDisconnectBinding1.setOnClickListener(new SettingsClickListener(this, 3));
        binding.clPersonalData.setOnClickListener(EmptyClickListener.instance);
        binding.clSportPermission.setOnClickListener(new AgreementClickListener(this, 2));
        binding.clBackProtect.setOnClickListener(new PermissionDeniedClickListener(this,2));
        binding.clNotificationPermission.setOnClickListener(new SettingsClickListener(this, 4));
        binding.clHelp.setOnClickListener(new DataClearClickListener(this, 3));
        binding.clUserAgreement.setOnClickListener(new AgreementClickListener(this, 3));
        binding.clPrivacyPolicy.setOnClickListener(new SettingsClickListener(this, 0));
        binding.clEliminate.setOnClickListener(new DataClearClickListener(this, 0));
        binding.clEdition.setOnClickListener(EmptyClickListener.instance);
        // The cache size is recomputed here on every resume, so a clear done elsewhere shows once
        // the page comes back.
        binding.textCleardata.setText(getCacheSize());
        // versionName is shown with a V prefix; for example, 1.2.0 appears as V1.2.0.
        binding.textVersion.setText("V"+AppSettings.getPackageInfo(getContext()).versionName);
        binding.clNotificationManager.setOnClickListener(ActionClickListener.SECOND);
        binding.tvPermissionSetting.setOnClickListener(new SettingsClickListener(this, 1));
        binding.tvPermissionCancel.setOnClickListener(new DataClearClickListener(this, 1));
        binding.tvPhoneStatesPermissionSetting.setOnClickListener(new AgreementClickListener(this, 0));
        binding.tvPhoneStatesPermissionCancel.setOnClickListener(new PermissionDeniedClickListener(this, 0));
        binding.tvNotificationPermissionSetting.setOnClickListener(new SettingsClickListener(this, 2));
        binding.tvNotificationPermissionCancel.setOnClickListener(new DataClearClickListener(this, 2));

    }

    @Override
    public final void initListener() {
        // Subscriptions are keyed on this fragment. Each callback goes through runOnUiThread,
        // which posts to the main thread or runs at once if already there, so views are only
        // touched on the main thread.
        RxBus.getDefault().subscribe(this, BusEvent.DEVICE_EVENT, new RxBus.Callback<DeviceEvent>() {
            @Override
            public void onEvent(DeviceEvent event) {
                requireActivity().runOnUiThread(new DeviceStatusRefreshRunnable(DeviceSettingsFragment.this));
            }
        });
        // Sticky subscriptions also receive the last sticky event posted before subscribing, so a
        // connection made before this page opened still updates it.
        RxBus.getDefault().subscribeSticky(this, BusEvent.CONNECT_SUCCESS, new RxBus.Callback<String>() {
            @Override
            public void onEvent(String s) {
                requireActivity().runOnUiThread(new SuccessStatusRunnable(DeviceSettingsFragment.this));
            }
        });
        RxBus.getDefault().subscribeSticky(this, BusEvent.DEVICE_CONNECTED, new RxBus.Callback<String>() {
            @Override
            public void onEvent(String s) {
                requireActivity().runOnUiThread(new ConnectedStatusRunnable(DeviceSettingsFragment.this));
            }
        });
        // The string payload of this literal-tagged event is passed unchanged to
        // BatteryLevelRunnable.
        RxBus.getDefault().subscribe(this, "获取电量数据", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String s) {
                getActivity().runOnUiThread(new BatteryLevelRunnable(DeviceSettingsFragment.this,s));
            }
        });
    }

    @Override
    public final ViewModel createViewModel() {
        // The provider is scoped to the activity, so this page gets the same DeviceViewModel
        // instance as other fragments of that activity.
        return new ViewModelProvider(requireActivity()).get(DeviceViewModel.class);
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false: the container only supplies layout parameters, and the fragment
        // machinery adds the view later.
        View rootView = inflater.inflate(R.layout.fragment_item3_device, container, false);
        int id;
        // Each lookup sets id before searching, so a break leaves id naming the first missing
        // view. After the block, that id becomes the resource name in the exception, for example
        // Missing required view with ID: <package>:id/cl_help.
        missing:
        {
            id = R.id.battery_progress_bar;
            // The casts throw ClassCastException if a view with that id exists but has a different
            // type.
            ImageView batteryProgressBar = (ImageView) ViewFinder.findViewByIdDeep(rootView, id);
            if (batteryProgressBar == null) break missing;
            id = R.id.cl_back_protect;
            ConstraintLayout clBackProtect = (ConstraintLayout) ViewFinder.findViewByIdDeep(rootView, id);
            if (clBackProtect == null) break missing;
            id = R.id.cl_device_info;
            // cl_device_info, iv_header, iv_more, iv_watch_photo, several text views and
            // view_update must exist, but they are only checked and not passed to the binding.
            if ((CardView) ViewFinder.findViewByIdDeep(rootView, id) == null) break missing;
            id = R.id.cl_edition;
            ConstraintLayout clEdition = (ConstraintLayout) ViewFinder.findViewByIdDeep(rootView, id);
            if (clEdition == null) break missing;
            id = R.id.cl_eliminate;
            ConstraintLayout clEliminate = (ConstraintLayout) ViewFinder.findViewByIdDeep(rootView, id);
            if (clEliminate == null) break missing;
            id = R.id.cl_help;
            ConstraintLayout clHelp = (ConstraintLayout) ViewFinder.findViewByIdDeep(rootView, id);
            if (clHelp == null) break missing;
            id = R.id.cl_location_permission;
            ConstraintLayout clLocationPermission = (ConstraintLayout) ViewFinder.findViewByIdDeep(rootView, id);
            if (clLocationPermission == null) break missing;
            id = R.id.cl_no_device;
            ConstraintLayout clNoDevice = (ConstraintLayout) ViewFinder.findViewByIdDeep(rootView, id);
            if (clNoDevice == null) break missing;
            id = R.id.cl_notification_manager;
            ConstraintLayout clNotificationManager = (ConstraintLayout) ViewFinder.findViewByIdDeep(rootView, id);
            if (clNotificationManager == null) break missing;
            id = R.id.cl_notification_permission;
            ConstraintLayout clNotificationPermission = (ConstraintLayout) ViewFinder.findViewByIdDeep(rootView, id);
            if (clNotificationPermission == null) break missing;
            id = R.id.cl_notification_permission_dialog;
            ConstraintLayout clNotificationPermissionDialog = (ConstraintLayout) ViewFinder.findViewByIdDeep(rootView, id);
            if (clNotificationPermissionDialog == null) break missing;
            id = R.id.cl_personal_data;
            ConstraintLayout clPersonalData = (ConstraintLayout) ViewFinder.findViewByIdDeep(rootView, id);
            if (clPersonalData == null) break missing;
            id = R.id.cl_privacy_policy;
            ConstraintLayout clPrivacyPolicy = (ConstraintLayout) ViewFinder.findViewByIdDeep(rootView, id);
            if (clPrivacyPolicy == null) break missing;
            id = R.id.cl_setting;
            CardView clSetting = (CardView) ViewFinder.findViewByIdDeep(rootView, id);
            if (clSetting == null) break missing;
            id = R.id.cl_sport_permission;
            ConstraintLayout clSportPermission = (ConstraintLayout) ViewFinder.findViewByIdDeep(rootView, id);
            if (clSportPermission == null) break missing;
            id = R.id.cl_state_permission_dialog;
            ConstraintLayout clStatePermissionDialog = (ConstraintLayout) ViewFinder.findViewByIdDeep(rootView, id);
            if (clStatePermissionDialog == null) break missing;
            id = R.id.cl_user_agreement;
            ConstraintLayout clUserAgreement = (ConstraintLayout) ViewFinder.findViewByIdDeep(rootView, id);
            if (clUserAgreement == null) break missing;
            id = R.id.cl_user_info;
            ConstraintLayout clUserInfo = (ConstraintLayout) ViewFinder.findViewByIdDeep(rootView, id);
            if (clUserInfo == null) break missing;
            id = R.id.iv_clock;
            ImageView ivClock = (ImageView) ViewFinder.findViewByIdDeep(rootView, id);
            if (ivClock == null) break missing;
            id = R.id.iv_header;
            if ((RoundedImageView) ViewFinder.findViewByIdDeep(rootView, id) == null) break missing;
            id = R.id.iv_more;
            if ((ImageView) ViewFinder.findViewByIdDeep(rootView, id) == null) break missing;
            id = R.id.iv_watch_photo;
            if ((ImageView) ViewFinder.findViewByIdDeep(rootView, id) == null) break missing;
            id = R.id.no_device;
            TextView noDevice = (TextView) ViewFinder.findViewByIdDeep(rootView, id);
            if (noDevice == null) break missing;
            id = R.id.text_cleardata;
            TextView textCleardata = (TextView) ViewFinder.findViewByIdDeep(rootView, id);
            if (textCleardata == null) break missing;
            id = R.id.text_version;
            TextView textVersion = (TextView) ViewFinder.findViewByIdDeep(rootView, id);
            if (textVersion == null) break missing;
            id = R.id.tv_connect_status;
            TextView tvConnectStatus = (TextView) ViewFinder.findViewByIdDeep(rootView, id);
            if (tvConnectStatus == null) break missing;
            id = R.id.tv_disconnect_binding;
            TextView tvDisconnectBinding = (TextView) ViewFinder.findViewByIdDeep(rootView, id);
            if (tvDisconnectBinding == null) break missing;
            id = R.id.tv_disconnect_binding1;
            TextView tvDisconnectBinding1 = (TextView) ViewFinder.findViewByIdDeep(rootView, id);
            if (tvDisconnectBinding1 == null) break missing;
            id = R.id.tv_download;
            TextView tvDownload = (TextView) ViewFinder.findViewByIdDeep(rootView, id);
            if (tvDownload == null) break missing;
            id = R.id.tv_host;
            if ((TextView) ViewFinder.findViewByIdDeep(rootView, id) == null) break missing;
            id = R.id.tv_id;
            if ((TextView) ViewFinder.findViewByIdDeep(rootView, id) == null) break missing;
            id = R.id.tv_location_permission1;
            if ((TextView) ViewFinder.findViewByIdDeep(rootView, id) == null) break missing;
            id = R.id.tv_location_permission2;
            if ((TextView) ViewFinder.findViewByIdDeep(rootView, id) == null) break missing;
            id = R.id.tv_name;
            if ((TextView) ViewFinder.findViewByIdDeep(rootView, id) == null) break missing;
            id = R.id.tv_notification_permission2;
            if ((TextView) ViewFinder.findViewByIdDeep(rootView, id) == null) break missing;
            id = R.id.tv_notification_permission_cancel;
            TextView tvNotificationPermissionCancel = (TextView) ViewFinder.findViewByIdDeep(rootView, id);
            if (tvNotificationPermissionCancel == null) break missing;
            id = R.id.tv_notification_permission_describe;
            if ((TextView) ViewFinder.findViewByIdDeep(rootView, id) == null) break missing;
            id = R.id.tv_notification_permission_setting;
            TextView tvNotificationPermissionSetting = (TextView) ViewFinder.findViewByIdDeep(rootView, id);
            if (tvNotificationPermissionSetting == null) break missing;
            id = R.id.tv_permission_cancel;
            TextView tvPermissionCancel = (TextView) ViewFinder.findViewByIdDeep(rootView, id);
            if (tvPermissionCancel == null) break missing;
            id = R.id.tv_permission_describe;
            if ((TextView) ViewFinder.findViewByIdDeep(rootView, id) == null) break missing;
            id = R.id.tv_permission_setting;
            TextView tvPermissionSetting = (TextView) ViewFinder.findViewByIdDeep(rootView, id);
            if (tvPermissionSetting == null) break missing;
            id = R.id.tv_phone_states_permission1;
            if ((TextView) ViewFinder.findViewByIdDeep(rootView, id) == null) break missing;
            id = R.id.tv_phone_states_permission2;
            if ((TextView) ViewFinder.findViewByIdDeep(rootView, id) == null) break missing;
            id = R.id.tv_phone_states_permission_cancel;
            TextView tvPhoneStatesPermissionCancel = (TextView) ViewFinder.findViewByIdDeep(rootView, id);
            if (tvPhoneStatesPermissionCancel == null) break missing;
            id = R.id.tv_phone_states_permission_setting;
            TextView tvPhoneStatesPermissionSetting = (TextView) ViewFinder.findViewByIdDeep(rootView, id);
            if (tvPhoneStatesPermissionSetting == null) break missing;
            id = R.id.tv_power;
            TextView tvPower = (TextView) ViewFinder.findViewByIdDeep(rootView, id);
            if (tvPower == null) break missing;
            id = R.id.tv_setting;
            if ((TextView) ViewFinder.findViewByIdDeep(rootView, id) == null) break missing;
            id = R.id.tv_watch_name;
            TextView tvWatchName = (TextView) ViewFinder.findViewByIdDeep(rootView, id);
            if (tvWatchName == null) break missing;
            id = R.id.view_update;
            if (ViewFinder.findViewByIdDeep(rootView, id) == null) break missing;
            // The root must be a ConstraintLayout, and the arguments must follow the constructor
            // order of PermissionsFragmentBinding exactly, since many neighbouring arguments share
            // a type and a mix-up would still compile.
            return new PermissionsFragmentBinding((ConstraintLayout) rootView, batteryProgressBar, clBackProtect,
                    clEdition, clEliminate, clHelp, clLocationPermission, clNoDevice, clNotificationManager,
                    clNotificationPermission, clNotificationPermissionDialog, clPersonalData, clPrivacyPolicy,
                    clSetting, clSportPermission, clStatePermissionDialog, clUserAgreement, clUserInfo, ivClock,
                    noDevice, textCleardata, textVersion, tvConnectStatus, tvDisconnectBinding, tvDisconnectBinding1,
                    tvDownload, tvNotificationPermissionCancel, tvNotificationPermissionSetting, tvPermissionCancel,
                    tvPermissionSetting, tvPhoneStatesPermissionCancel, tvPhoneStatesPermissionSetting, tvPower,
                    tvWatchName);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Adds the internal cache directory and, when external storage is mounted, the external cache
     * directory. An exception keeps whatever was summed so far (zero or the internal size). The
     * result is scaled by 1024 per unit. For example, 3,670,016 bytes gives 3584 K, then 3.5 M,
     * and prints as 3.50MB, while anything under 1024 bytes prints as 0K.
     */
    private String getCacheSize() {
        long cacheSize = 0;
        Context context = getContext();
        try {
            cacheSize = AppSettings.getDirSize(context.getCacheDir());
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                cacheSize += AppSettings.getDirSize(context.getExternalCacheDir());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        double cacheSizeK = cacheSize/1024.0D; if(cacheSizeK < 1) { return "0K";}
        // Going through Double.toString makes BigDecimal round the printed decimal value to two
        // places, half up.
        double cacheSizeM = cacheSizeK/1024.0D; if(cacheSizeM < 1) { return new BigDecimal(Double.toString(cacheSizeK)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()+"KB"; }
        double cacheSizeG = cacheSizeM/1024.0D; if(cacheSizeG < 1) { return new BigDecimal(Double.toString(cacheSizeM)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()+"MB"; }
        double cacheSizeT = cacheSizeG/1024.0D; if(cacheSizeT < 1) { return new BigDecimal(Double.toString(cacheSizeG)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()+"GB"; }
        return new BigDecimal(cacheSizeT).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()+"TB";
    }

    /**
     * The popup is anchored to the settings card at the bottom of the window, 80 pixels up.
     * DisconnectConfirmListener receives this fragment so the confirm action can reach back to the
     * page.
     */
    public final void showDisconnectDialog() {
        ConfirmPopup.create(getActivity(),
                getString(R.string.hint), getString(R.string.confirm_disconnect_device), getString(R.string.confirm), getString(R.string.cancel),
                new DisconnectConfirmListener(this)).showAtLocation(binding.clSetting, Gravity.BOTTOM, 0, 80);
    }

    /**
     * Each banner needs an enabled HealthManager, a stored flag that is true (it defaults to true
     * when never saved) and a permission that is not granted. The location banner also needs API
     * 29 or higher, where ACCESS_BACKGROUND_LOCATION exists. The notification line is the same
     * test written negated. For example, enabled, flag unset and notifications off makes that
     * banner visible.
     */
    public final void updatePermissionViews() {
        boolean backLocationGranted = AppSettings.getBoolean("KEY_BACKLOCATION_ISGRANT", true);
        binding.clLocationPermission.setVisibility(HealthManager.getInstance().isEnabled() && backLocationGranted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !PermissionUtils.isGranted(requireContext(), Manifest.permission.ACCESS_BACKGROUND_LOCATION) ? View.VISIBLE : View.GONE);
        boolean phoneStatesGranted = AppSettings.getBoolean("KEY_PHONE_STATES_ISGRANT", true);
        binding.clStatePermissionDialog.setVisibility(HealthManager.getInstance().isEnabled() && phoneStatesGranted && !PermissionUtils.isPhoneStateGranted(requireContext()) ? View.VISIBLE : View.GONE);
        boolean notificationGranted = AppSettings.getBoolean("KEY_NOTIFICATION_ISGRANT", true);
        binding.clNotificationPermissionDialog.setVisibility(!HealthManager.getInstance().isEnabled() || !notificationGranted || PermissionUtils.isNotificationEnabled(requireContext()) ? View.GONE : View.VISIBLE);
    }

    public final void updateDeviceStatus() {
        boolean isConnect = viewModel.isConnected();
        if (isConnect) {
            // While connected, command byte 0x11 is sent with an empty payload through the shared
            // WatchCommandHelper instance every time the card is refreshed.
            byte[] ps = new byte[0]; WatchCommandHelper.send(WatchCommandHelper.instance, (byte) 0x11, ps);
            binding.clNoDevice.setVisibility(View.GONE);
            binding.tvDisconnectBinding.setVisibility(View.GONE);
            binding.tvWatchName.setText(viewModel.connectedDevice.name);
            // The connected branch leaves tvDownload and the power text as they were last set.
            binding.ivClock.setImageResource(R.drawable.icon_watch_1);
        } else {
            binding.clNoDevice.setVisibility(View.VISIBLE);
            BleDeviceInfo deviceInfo = WatchDataSync.getInstance().deviceInfo;
            // The choice depends on whether WatchDataSync still holds device info: with none, the
            // download text shows and the unbind text is gone. INVISIBLE keeps the download text's
            // space in the layout, while GONE removes the unbind text entirely.
            binding.tvDownload.setVisibility(deviceInfo==null ? View.VISIBLE : View.INVISIBLE);
            binding.tvDisconnectBinding.setVisibility(deviceInfo==null ? View.GONE : View.VISIBLE);
            binding.tvWatchName.setText(getString(R.string.status_disconnect));
            // With stored info, the text reads as the device name, a space, then the disconnected
            // string.
            binding.noDevice.setText(deviceInfo==null ? getString(R.string.status_disconnect) : (deviceInfo.name+" "+getString(R.string.status_disconnect)));
            // The power text is reset to a fixed 100% whenever no watch is connected.
            binding.tvPower.setText("100%");
            binding.ivClock.setImageResource(R.drawable.icon_watch);
        }
    }

    public final void requestPhonePermission() {
        boolean phoneStatesGranted = AppSettings.getBoolean("KEY_PHONE_STATES_ISGRANT", true);
        boolean isConnect = viewModel.isConnected();
        if(isConnect && phoneStatesGranted){
            // The helper is created before the early return because the confirm callback below
            // captures it.
            RxPermissions helper = new RxPermissions(requireActivity());
            if (PermissionUtils.isPhoneStateGranted(requireActivity())) return;
            // An explanatory dialog comes first. Cancel leaves everything unchanged, so the same
            // prompt can appear again on the next resume.
            new PermissionDialogFragment(requireActivity(), Manifest.permission.READ_PHONE_STATE, new PermissionDialogFragment.PermissionDialogCallback() {
                @SuppressLint("CheckResult")
                @Override
                public void onConfirm() {
                    // requestEach emits one result per permission, three here, and each is passed
                    // to ResultConsumer with index 0. The returned subscription is not kept, which
                    // is why CheckResult is suppressed.
                    helper.requestEach(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG, Manifest.permission.ANSWER_PHONE_CALLS).subscribe(new ResultConsumer(DeviceSettingsFragment.this, 0));
                }
                @Override
                public void cancel() {
                    // do nothing
                }
            }).show(getChildFragmentManager(), DeviceSettingsFragment.class.getCanonicalName());
        }
    }

    /** The phone-state banner's setting button: the phone-state request of requestPhonePermission. */
    public final void onDeviceActionClick() {
        // Unlike requestPhonePermission, this skips the connection check, the stored flag and the
        // explanatory dialog, and makes the request directly, sending results to the same
        // ResultConsumer index.
        new RxPermissions(requireActivity()).requestEach(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG, Manifest.permission.ANSWER_PHONE_CALLS).subscribe(new ResultConsumer(this, 0));
    }

    /** After an unbind without a connected watch: the device card and banners show the new state. */
    public final void onUnbindFinished() {
        // The device card is refreshed before the banners, the same order onResume uses.
        updateDeviceStatus();
        updatePermissionViews();
    }
}
