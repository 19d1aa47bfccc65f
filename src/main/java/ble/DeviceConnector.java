package ble;

import android.bluetooth.BluetoothDevice;

import com.bririvan.hisport.MyApp;

import device.HealthManager;
import listener.SppListener;
import spp.SppManager;
import state.BleStatus;

/**
 * How the bind screen reaches the watch: in health mode HealthManager connects to the scanned address; otherwise
 * the scanner looks for the watch first.
 */
public final class DeviceConnector {
    public static final Companion Companion = new Companion();
    private static DeviceConnector instance;
    /** The QR code gives the watch's address, so the app connects to it directly. */
    public final Mode mode = Mode.HEALTH;
    public final HealthManager healthManager = HealthManager.getInstance();
    public final Scanner scanner = new Scanner();

    public enum Mode {
        HEALTH, SCAN;

        public boolean isHealth() {
            return this == HEALTH;
        }
    }

    public static final class Companion {
        /**
         * Synchronized so that two first calls on different threads cannot build two connectors.
         */
        public synchronized DeviceConnector getInstance() {
            if (instance == null) {
                instance = new DeviceConnector();
            }
            return instance;
        }
    }

    /** Finds the watch (HealthManager's address or name) by discovery, then connects to it. */
    public static final class Scanner implements SppListener {
        private long timeout;
        private boolean scanning;

        public void scan(long timeout) {
            SppManager manager = SppManager.get(MyApp.instance);
            // The contains check keeps a single registration across repeated scans.
            if (!manager.dispatcher.listeners.contains(this)) {
                manager.dispatcher.listeners.add(this);
            }
            // Kept so that the connect after a match uses the same time limit as the scan.
            this.timeout = timeout;
            scanning = manager.startDeviceScan(timeout);
            if (!scanning) {
                HealthManager.getInstance().post(BleStatus.FAILED);
            }
        }

        @Override
        public void onDeviceState(BluetoothDevice device, int rssi) {
            HealthManager manager = HealthManager.getInstance();
            // Matches the address ignoring case, or the exact name. A null mac becomes the text
            // "null", which no address equals.
            if (scanning && (device.getAddress().equalsIgnoreCase(String.valueOf(manager.mac)) || device.getName() != null && device.getName().equals(manager.deviceName))) {
                // Cleared before connecting, so later discovery results for the same watch do not
                // start a second connect.
                scanning = false;
                // Discovery is stopped before connecting, because a running discovery slows
                // Bluetooth connections.
                SppManager.instance.bluetoothAdapter.cancelDiscovery();
                manager.mac = device.getAddress();
                manager.connect(timeout);
            }
        }

        @Override
        public void onStatusChanged(boolean started) {
            // Discovery ended while still scanning, which means the watch was not found. A scan
            // that already matched stays quiet.
            if (!started && scanning) {
                scanning = false;
                HealthManager.getInstance().post(BleStatus.FAILED);
            }
        }
    }
}
