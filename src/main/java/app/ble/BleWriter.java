package app.ble;

import android.bluetooth.BluetoothDevice;

/** The write-result callback role app.room.DispatchAdapter takes (it logs each write to the watch). */
public final class BleWriter {
    public interface WriteCallback {
        /**
         * result reports the outcome of writing data to device.
         */
        void onWriteResult(BluetoothDevice device, boolean result, byte[] data);
    }
}
