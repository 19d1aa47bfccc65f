package watch.sync;

import android.bluetooth.BluetoothDevice;

import java.util.UUID;

/**
 * Receives the watch's data as notifications: device, service and characteristic UUIDs, status (0 = success) and
 * the bytes.
 */
public abstract class BleCallback {
    /**
     * The data is only meaningful when status is 0.
     */
    public abstract void onDataReceived(BluetoothDevice device, UUID serviceUuid, UUID characteristicUuid, int status, byte[] data);
}
