/*
 * Routes several unrelated callback interfaces through one object whose behaviour depends on the
 * runtime type held in target. The unbind confirmation clears sync flags, stored preferences and
 * health tables, then either disconnects the watch or finishes straight away. A BLE write result
 * is only logged, and a permission result shows a toast on denial before the home screen
 * continues. apply calls j() on a database object. Each method casts target to the type it
 * expects, so an adapter built for one role throws ClassCastException if a different callback is
 * invoked on it.
 */
package app.room;

import com.tbruyelle.rxpermissions3.Permission;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.blankj.rxbus.RxBus;
import com.bririvan.hisport.MyApp;
import com.bririvan.hisport.R;
import com.bririvan.hisport.ui.activity.HomeActivity;
import com.jieli.jl_bt_ota.impl.RcspAuth;

import app.ble.BleWriter;
import app.event.BusTags;
import app.healthdata.DataRepository;
import app.permission.PermissionDialog;
import app.permission.ui.DeviceSettingsFragment;
import app.storage.Prefs;
import toast.ToastUtils;
import util.BluetoothUtil;
import util.HexUtil;
import util.LogUtil;
import app.viewmodel.DeviceViewModel;
import app.watch.sync.WatchCommandHelper;
import b1.r_2;
import bluetooth.BluetoothHelper;
import watch.sync.WatchDataSync;

/**
 * Shared callback implementation; {@code target} is the object the invoked callback works on.
 */
public class DispatchAdapter implements androidx.arch.core.util.Function, RcspAuth.c, BleWriter.WriteCallback, io.reactivex.rxjava3.functions.Consumer, PermissionDialog.OnConfirmListener {
    /**
     * Set once in the constructor; its type decides which of the callback methods may be invoked
     * on this instance.
     */
    public final Object target;

    /**
     * Unbind flow: all local state is cleared before the connection check, so the data is gone
     * whichever branch runs.
     */
    @Override
    public final void logout() {
        DeviceSettingsFragment fragment = (DeviceSettingsFragment) this.target;
        // Both sync flags are reset before DEVICE_UNBOUND is posted, so listeners of that event
        // see no sync pending or running.
        WatchDataSync.getInstance().syncPending = false;
        WatchDataSync.getInstance().syncing = false;
        RxBus.getDefault().post("", BusTags.DEVICE_UNBOUND);
        Prefs.remove("KEY_FREQUENT_CONTACTS");
        Prefs.remove("KEY_BLE_CONNECT_DEV");
        Prefs.remove("WATCH_INFO");
        Prefs.remove("KEY_WATCH_SUPPORT_FUNCTION");
        Prefs.remove("KEY_LAST_STEP");
        Prefs.remove("KEY_LAST_HEART");
        Prefs.remove("KEY_LAST_BLOOD");
        Prefs.remove("KEY_SYCN_DATA_TIME");
        Prefs.remove("KEY_CURRENT_DATA");
        Prefs.remove("KEY_FRIST_CONNECT");
        WatchDataSync.getInstance().deviceInfo = null;
        // Six stores are emptied, covering SpO2, blood pressure, blood-oxygen samples, heart-rate
        // samples, heart rate and steps.
        DataRepository.getInstance().getSpo2Dao().clearAll();
        DataRepository.getInstance().getBloodPressureDao().deleteAll();
        DataRepository.getInstance().bloodOxSampleDao().clearAll();
        DataRepository.getInstance().heartRateSampleDao().clear();
        DataRepository.getInstance().getHeartRateDao().deleteAll();
        DataRepository.getInstance().stepSampleDao().deleteAll();
        // When connected, command 23 with an empty payload is sent and the link is closed, and
        // onUnbindFinished is not called here; when not connected the fragment is told at once.
        if (((DeviceViewModel) fragment.viewModel).isConnected()) {
            WatchCommandHelper.sendCommand(WatchCommandHelper.INSTANCE, (byte) 23, new byte[0]);
            BluetoothHelper helper = BluetoothHelper.Companion.getInstance();
            Prefs.remove("KEY_BLE_CONNECT_DEV");
            helper.disconnect();
        } else {
            fragment.onUnbindFinished();
        }
    }

    /**
     * Only logs the outcome of an asynchronous BLE write: the device description, bl2 printed as
     * the result, and the payload as hex.
     */
    public final void onWriteResult(BluetoothDevice bluetoothDevice, boolean bl2, byte[] byArray) {
        LogUtil.e("BluetoothHelper",
                "-writeDataByBleAsync- device:" + BluetoothUtil.printDeviceInfo(MyApp.instance.getContext(), bluetoothDevice)
                + ", result = " + bl2 + ",\ndata:[" + HexUtil.toHexString(byArray) + "]");
    }

    public DispatchAdapter(Object target) {
        this.target = target;
    }

    /**
     * Handles one permission result. On denial, if a rationale can still be shown, the denied text
     * is prefixed to the always-denied text; otherwise only the always-denied text is shown, both
     * naming the phone-status permission.
     */
    @Override
    public final void accept(Object object) {
        HomeActivity.PermissionResultCallback callback = (HomeActivity.PermissionResultCallback) this.target;
        Permission permission = (Permission) object;
        if (!permission.granted) {
            String message;
            if (permission.shouldShowRequestPermissionRationale) {
                String string = callback.this$0.getString(R.string.request_Permission_denied_text);
                Context context = callback.this$0;
                message = string + "," + context.getString(R.string.permission_denied_always_text,
                        context.getString(R.string.permission_phone_status));
            } else {
                Context context = callback.this$0;
                message = context.getString(R.string.permission_denied_always_text,
                        context.getString(R.string.permission_phone_status));
            }
            ToastUtils.show(message);
        }
        // onPermissionChecked runs whether or not the permission was granted, so the home flow
        // continues after any answer.
        HomeActivity activity = callback.this$0;
        activity.onPermissionChecked();
    }

    /**
     * The input is ignored; j() is called on the r_2 held in target and null is returned.
     */
    @Override
    public final Object apply(Object object) {
        r_2 database = (r_2) this.target;
        database.j();
        return null;
    }
}
