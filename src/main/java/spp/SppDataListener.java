/*
 * Receives bytes from a DataThread, logs them as hex and sends them to app listeners as a
 * DataReceivedEvent. While the device and UUID are not yet data ready, it also passes the same
 * bytes to the connector's authentication handling.
 */
package spp;

import android.bluetooth.BluetoothDevice;

import util.HexUtil;
import util.LogUtil;

import java.util.Objects;
import java.util.UUID;

public final class SppDataListener implements DataThread.Listener {
    public final SppManager manager;

    public SppDataListener(SppManager sppManager) {
        this.manager = sppManager;
    }

    public final void onDataReceived(BluetoothDevice device, UUID uuid, byte[] data) {
        LogUtil.debug("SppManager", "-onRecvSppData- device = " + this.manager.describeDevice(device) + ", sppUUID = " + uuid + ", \n raw data = " + HexUtil.toHex(data));
        EventDispatcher dispatcher = this.manager.dispatcher;
        Objects.requireNonNull(dispatcher);
        dispatcher.dispatch(new DataReceivedEvent(device, uuid, data));
        // The event is dispatched before this check, so listeners also see the bytes that go to
        // authentication.
        if (!this.manager.isDataReady(device, uuid)) {
            this.manager.connector.handleAuthData(device, data);
        }
    }
}
