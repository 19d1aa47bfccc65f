/*
 * Event that reports an integer state for a device, with no UUID, through each listener's
 * onDeviceState.
 */
package spp;

import android.bluetooth.BluetoothDevice;

import listener.SppListener;

public final class DeviceStateEvent extends EventDispatcher.Event {
    public final BluetoothDevice device;
    public final int state;

    public DeviceStateEvent(BluetoothDevice device, int state) {
        super();
        this.device = device;
        this.state = state;
    }

    @Override
    public final void deliver(SppListener listener) {
        listener.onDeviceState(this.device, this.state);
    }
}
