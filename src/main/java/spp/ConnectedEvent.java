/*
 * Event that carries a device, a UUID and an integer status to each listener's onConnectionState.
 */
package spp;

import android.bluetooth.BluetoothDevice;

import listener.SppListener;

import java.util.UUID;

public final class ConnectedEvent extends EventDispatcher.Event {
    public final BluetoothDevice device;
    public final UUID uuid;
    public final int status;

    public ConnectedEvent(BluetoothDevice device, UUID uuid, int status) {
        super();
        this.device = device;
        this.uuid = uuid;
        this.status = status;
    }

    /**
     * When the event goes through EventDispatcher.dispatch, this runs once per listener on the
     * main looper thread.
     */
    @Override
    public final void deliver(SppListener listener) {
        listener.onConnectionState(this.device, this.uuid, this.status);
    }
}
