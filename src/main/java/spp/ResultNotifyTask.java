/*
 * One Runnable class serving two unrelated completions, chosen by kind. Kind 0 treats payload as
 * an AuthThread.Payload and logs a write result through its WriteResultCallback. There, callback
 * id 3 is logged as an async SPP write and any other id as an auth-data send by the SppManager
 * held in the callback's target. Any other kind treats payload as a QrScanFragment and uses result
 * together with the fragment's flashOn flag to choose a toast.
 */
package spp;

import android.bluetooth.BluetoothDevice;

import com.bririvan.hisport.MyApp;
import com.bririvan.hisport.R;

import app.device.ui.QrScanFragment;
import callback.WriteResultCallback;
import listener.WriteResultListener;
import toast.ToastUtils;
import util.BluetoothUtil;
import util.HexUtil;
import util.LogUtil;

import java.util.Objects;
import java.util.UUID;

public final class ResultNotifyTask implements Runnable {
    public final Object payload;
    public final boolean result;
    public final int kind;

    public ResultNotifyTask(Object payload, boolean result, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.result = result;
    }

    @Override
    public final void run() {
        // kind must match the type of payload; a mismatch throws ClassCastException at the first
        // cast.
        switch (kind) {
            case 0:
                AuthThread.Payload finishTask = (AuthThread.Payload) payload;
                boolean writeResult = result;
                WriteResultListener writeListener = finishTask.listener;
                // A payload without a listener produces no log entry for the write result.
                if (writeListener != null) {
                    BluetoothDevice device = finishTask.device;
                    UUID uuid = finishTask.uuid;
                    byte[] data = finishTask.data;
                    WriteResultCallback resultCallback = (WriteResultCallback) writeListener;
                    int index = resultCallback.id;
                    Object instance = resultCallback.target;
                    switch (index) {
                        case 3:
                            LogUtil.info("BluetoothHelper", "-writeDataToSppAsync- device = " + BluetoothUtil.describeDevice(MyApp.instance.getContext(), device) + ", uuid = " + uuid +
                                    ", result = " + writeResult + ",\ndata = " + HexUtil.toHex(data));
                            return;
                        default:
                            SppManager targetManager = (SppManager) instance;
                            SppManager sppManager = SppManager.instance;
                            // Throws NullPointerException if the callback's target is null, before
                            // describeDevice is reached.
                            Objects.requireNonNull(targetManager);
                            LogUtil.info("SppManager", "-sendAuthDataToDevice- device = " + targetManager.describeDevice(device) + ", result = " + writeResult);
                            return;
                    }
                }
                return;
            default:
                QrScanFragment finishTask2 = (QrScanFragment) payload;
                // Result true with the flash off shows the dark tip. Result false with the flash
                // on shows the light tip. The other two combinations show nothing.
                if (result) {
                    if (!finishTask2.flashOn) {
                        ToastUtils.showText(finishTask2.getString(R.string.scan_env_dark_tips));
                        return;
                    }
                    return;
                } else if (finishTask2.flashOn) {
                    ToastUtils.showRes(R.string.scan_env_light_tips);
                    return;
                } else {
                    return;
                }
        }
    }
}
