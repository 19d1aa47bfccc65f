package listener;

import android.bluetooth.BluetoothDevice;

import java.util.UUID;

/**
 * Receives the SPP link's events from spp.EventDispatcher on the main thread; a listener overrides the ones it needs.
 */
public interface SppListener {
    /** status: 0 disconnected, 2 connected (the BluetoothProfile states). */
    default void onConnectionState(BluetoothDevice device, UUID uuid, int status) {
    }

    /**
     * Gets the bytes the device sent over the link for this uuid.
     */
    default void onReceiveData(BluetoothDevice device, UUID uuid, byte[] data) {
    }

    /** A device found by discovery, with its signal strength. */
    default void onDeviceState(BluetoothDevice device, int rssi) {
    }

    /** The Bluetooth adapter was turned on or off. */
    default void onEnabledChanged(boolean enabled) {
    }

    /** Discovery started (true) or finished (false). */
    default void onStatusChanged(boolean started) {
    }
}
