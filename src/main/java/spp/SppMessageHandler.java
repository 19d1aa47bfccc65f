/*
 * Handles the manager's timeout messages on its Handler. Code 1022, logged as a discovery timeout,
 * cancels an adapter discovery that is in progress. Codes 1023 and 1024, logged as bond and SPP
 * connect timeouts, carry the device in obj and a UUID under spp_uuid; each gives the manager one
 * retry path and otherwise sets the device to state 0. Every branch returns true, so the message
 * counts as handled.
 */
package spp;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import check.BluetoothCheck;
import util.BluetoothUtil;
import util.LogUtil;

import java.util.Objects;
import java.util.UUID;

public final class SppMessageHandler implements Handler.Callback {
    public final SppManager manager;

    public SppMessageHandler(SppManager sppManager) {
        this.manager = sppManager;
    }

    @Override
    public final boolean handleMessage(Message message) {
        SppManager manager = this.manager;
        Objects.requireNonNull(manager);
        if (message.what == 1022) {
            boolean isScanning = manager.isScanning();
            LogUtil.warn("SppManager", "call MSG_DISCOVERY_EDR_TIMEOUT >> isScanning = " + isScanning);
            if (isScanning) {
                BluetoothAdapter bluetoothAdapter = manager.bluetoothAdapter;
                // With no adapter or no Bluetooth support, only an error is logged; with Bluetooth
                // switched off, stopDeviceScan is called instead.
                if (bluetoothAdapter == null || !BluetoothCheck.isBluetoothAvailable(manager.context)) {
                    LogUtil.error("SppManager", "-stopDeviceScan- :: this device is not supported bluetooth.");
                } else if (!BluetoothUtil.isBluetoothEnabled()) {
                    LogUtil.error("SppManager", "-stopDeviceScan- :: Bluetooth is not enable.");
                    manager.stopDeviceScan();
                } else if (bluetoothAdapter.isDiscovering() && bluetoothAdapter.cancelDiscovery()) {
                    LogUtil.debug("SppManager", "-stopScanTimeoutTask-");
                    manager.handler.removeMessages(1022);
                    return true;
                }
            }
            return true;
        } else if (message.what != 1023 && message.what != 1024) {
            return true;
        } else {
            Object obj = message.obj;
            // A message whose obj is not a BluetoothDevice is dropped without changing any state.
            if (!(obj instanceof BluetoothDevice)) {
                return true;
            }
            BluetoothDevice device = (BluetoothDevice) obj;
            Bundle data = message.getData();
            UUID sppUuid = SppManager.defaultUuid;
            if (data != null) {
                sppUuid = (UUID) data.getSerializable("spp_uuid");
            }
            if (message.what == 1023) {
                LogUtil.warn("SppManager", "call MSG_CREATE_BOND_TIMEOUT >> device = " + manager.describeDevice(device) + ", sppUUID = " + sppUuid);
                // A bond timeout retries only while the bond is still pending; otherwise control
                // falls through to state 0.
                if (manager.isBondPending(device)) {
                    manager.retryBond(device, sppUuid);
                    return true;
                }
            } else {
                LogUtil.warn("SppManager", "call MSG_CONNECT_SPP_TIMEOUT >> device = " + manager.describeDevice(device) + ", sppUUID = " + sppUuid);
                // When tryReconnect returns true, the device state is left as it is.
                if (manager.tryReconnect(device, sppUuid)) {
                    return true;
                }
            }
            // Reached when a bond timeout finds no pending bond, or when a connect timeout gets
            // false from tryReconnect.
            manager.setDeviceState(device, sppUuid, 0);
            return true;
        }
    }
}
