/*
 * Event that hands bytes read for a device and SPP UUID to each registered listener's
 * onReceiveData.
 */
package spp;

import android.bluetooth.BluetoothDevice;

import listener.SppListener;

import java.util.UUID;

public final class DataReceivedEvent extends EventDispatcher.Event {
    public final BluetoothDevice device;
    public final UUID uuid;
    /**
     * Every listener receives the same array, so a listener that changes it also changes what
     * later listeners see.
     */
    public final byte[] data;

    public DataReceivedEvent(BluetoothDevice device, UUID uuid, byte[] data) {
        super();
        this.device = device;
        this.uuid = uuid;
        this.data = data;
    }

    @Override
    public final void deliver(SppListener listener) {
        listener.onReceiveData(this.device, this.uuid, this.data);
    }
}
