/*
 * Bluetooth helpers for checks and logs: isBluetoothEnabled reads the default adapter, and
 * describeDevice, also reached as printDeviceInfo, formats a device's name and address.
 */
package util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

/** Bluetooth state and device text for the logs. */
public final class BluetoothUtil {
    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A phone with no adapter counts as off.
        return adapter != null && adapter.isEnabled();
    }

    public static String describeDevice(Context context, BluetoothDevice device) {
        if (device == null) return "null";
        return "name:" + device.getName() + ", address:" + device.getAddress();
    }

    public static String printDeviceInfo(Context context, BluetoothDevice device) {
        return describeDevice(context, device);
    }
}
