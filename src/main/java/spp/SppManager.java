/*
 * Keeps one process-wide manager for classic Bluetooth SPP links. connectSpp arms a timeout
 * message and starts a BluetoothConnector, whose result reaches the main thread as ConnectTask.
 * Each open link has a DataThread in dataThreads keyed by address and UUID. Writes go through
 * AuthThread's queue. setDeviceState announces connection states through dispatcher, and state 0
 * tears down that link's receive thread, any connect attempt and its handshake record.
 */
package spp;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.jieli.jl_bt_ota.impl.RcspAuth;

import callback.WriteResultCallback;
import check.BluetoothCheck;
import listener.WriteResultListener;
import util.BluetoothUtil;
import util.LogUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The classic-Bluetooth (SPP) link: the connect thread, one receive thread per device and UUID, the shared send
 * thread, the connect/bond/discovery timeouts on handler, and the events fanned out to listeners by dispatcher.
 */
public final class SppManager {
    private static final String TAG = "SppManager";
    public static final UUID defaultUuid = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");
    /**
     * Set once by get; DataThread reads it directly when its socket ends.
     */
    public static SppManager instance;

    public final Context context;
    public final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    public final EventDispatcher dispatcher = new EventDispatcher();
    /**
     * Bound to the main looper, so posted tasks and the delayed messages 1024 and 1022 run on the
     * main thread, where SppMessageHandler receives the messages.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), new SppMessageHandler(this));
    /**
     * Keyed by threadKey's address_uuid text; a concurrent map because the send thread looks
     * threads up off the main thread.
     */
    public final Map<String, DataThread> dataThreads = new ConcurrentHashMap<>();
    public final RcspAuth connector;
    /**
     * Non-null while a connect attempt runs; retryBond starts a new one only when this is null.
     */
    public volatile Thread connectThread;
    /**
     * The shared send thread; while it is null, writeDataToSppAsync reports each write as failed
     * at once.
     */
    public volatile AuthThread authThread;
    /** The RCSP handshake after connecting; the watch needs none, so it stays off. */
    public boolean authEnabled;
    /**
     * UUID used for handshake writes and for the state reported when the handshake ends.
     */
    public UUID authUuid;
    /** The device whose link is open (set by ConnectTask). */
    public BluetoothDevice connectedDevice;
    /**
     * Addresses that passed the handshake; an address is removed when its link drops to state 0.
     */
    private final Set<String> authedDevices = ConcurrentHashMap.newKeySet();
    private BroadcastReceiver discoveryReceiver;

    /** The connect thread's listener: it hands the thread's result to ConnectTask on the main thread. */
    public static final class Owner {
        public final SppManager manager;

        public Owner(SppManager manager) {
            this.manager = manager;
        }
    }

    private SppManager(Context context) {
        this.context = context.getApplicationContext();
        // The first lambda sends handshake bytes through the send queue and returns true at once,
        // while the write's own outcome goes to WriteResultCallback. The second ends the
        // handshake: failure closes the link, and success records the address and reports state 2.
        connector = new RcspAuth((device, data) -> {
            writeDataToSppAsync(device, authUuid, data, new WriteResultCallback(0, this));
            return true;
        }, (device, success) -> {
            if (!success) {
                failAuth(device, authUuid);
                return;
            }
            authedDevices.add(device.getAddress());
            setDeviceState(device, authUuid, 2);
        });
    }

    /**
     * synchronized so two first calls cannot build two managers; the context passed after the
     * first call is ignored.
     */
    public static synchronized SppManager get(Context context) {
        if (instance == null) {
            instance = new SppManager(context);
        }
        return instance;
    }

    /** Connects to the device's SPP service; reports state 0 if that has not happened within timeout ms. */
    public void connectSpp(BluetoothDevice device, UUID uuid, long timeout) {
        // An already open socket skips the timeout and the connect thread, announcing state 2
        // right away.
        if (tryReconnect(device, uuid)) {
            setDeviceState(device, uuid, 2);
            return;
        }
        Message message = handler.obtainMessage(1024, device);
        Bundle data = new Bundle();
        data.putSerializable("spp_uuid", uuid);
        message.setData(data);
        // Removing first keeps a single pending timeout, so a second connectSpp restarts the
        // countdown instead of adding another.
        handler.removeMessages(1024);
        // The timeout message carries the device as obj and the UUID under spp_uuid in its data.
        handler.sendMessageDelayed(message, timeout);
        retryBond(device, uuid);
    }

    /** Starts the connect thread unless one is running. */
    public void retryBond(BluetoothDevice device, UUID uuid) {
        if (connectThread == null) {
            BluetoothConnector thread = new BluetoothConnector(new Owner(this), device, uuid);
            connectThread = thread;
            thread.start();
        }
    }

    public void beginConnect(BluetoothDevice device) {
        connectedDevice = device;
    }

    public DataThread findDataThread(BluetoothDevice device, UUID uuid) {
        String key = threadKey(device, uuid);
        return key == null ? null : dataThreads.get(key);
    }

    public String threadKey(BluetoothDevice device, UUID uuid) {
        // A null device or UUID gives a null key, which findDataThread and setDeviceState treat as
        // no thread.
        return device == null || uuid == null ? null : device.getAddress() + "_" + uuid;
    }

    /** Data may flow: no handshake is needed, or the device passed it. */
    public boolean isDataReady(BluetoothDevice device, UUID uuid) {
        // With authEnabled false this is true for every device, so data may flow as soon as the
        // socket is open.
        return !authEnabled || authedDevices.contains(device.getAddress());
    }

    /** Whether the SPP socket to the device is open. */
    public boolean tryReconnect(BluetoothDevice device, UUID uuid) {
        DataThread thread = findDataThread(device, uuid);
        return thread != null && thread.socket.isConnected();
    }

    public boolean isBondPending(BluetoothDevice device) {
        return device.getBondState() == BluetoothDevice.BOND_BONDED;
    }

    /** Records the connection state (0 closes the link) and tells the listeners. */
    public void setDeviceState(BluetoothDevice device, UUID uuid, int status) {
        // Any state change ends the connect timeout, so it cannot report 0 after the link has come
        // up or already gone down.
        handler.removeMessages(1024);
        if (status == 0) {
            String key = threadKey(device, uuid);
            // Removed before closing, so a later lookup never finds a closing thread; close also
            // keeps that thread from calling failAuth itself.
            DataThread thread = key == null ? null : dataThreads.remove(key);
            if (thread != null) {
                thread.close();
            }
            Thread connecting = connectThread;
            // Cancelling closes the attempt's socket, which ends a connect still waiting.
            if (connecting instanceof BluetoothConnector) {
                ((BluetoothConnector) connecting).cancel();
            }
            authedDevices.remove(device.getAddress());
            // Only a drop of the tracked device clears connectedDevice; a drop of another device
            // leaves it set.
            if (device.equals(connectedDevice)) {
                connectedDevice = null;
            }
        }
        LogUtil.info(TAG, "-handleSppConnection- device = " + describeDevice(device) + ", uuid = " + uuid + ", status = " + status);
        dispatcher.dispatch(new ConnectedEvent(device, uuid, status));
    }

    /** Closes the link to the device (after a failed handshake, a lost socket or on request). */
    public void failAuth(BluetoothDevice device, UUID uuid) {
        // The handshake is stopped before state 0 is set, so it has ended by the time listeners
        // hear of the drop.
        connector.stopAuth(device, false);
        setDeviceState(device, uuid, 0);
    }

    public String describeDevice(BluetoothDevice device) {
        return BluetoothUtil.describeDevice(context, device);
    }

    /** Queues data for the send thread; null data closes the link once the writes before it have gone out. */
    public void writeDataToSppAsync(BluetoothDevice device, UUID uuid, byte[] data, WriteResultListener listener) {
        AuthThread.Payload payload = new AuthThread.Payload(device, uuid, data, listener);
        AuthThread thread = authThread;
        if (thread == null) {
            // With no send thread the write fails at once, but the result still goes through
            // ResultNotifyTask on the handler, like a real write's result.
            handler.post(new ResultNotifyTask(payload, false, 0));
        } else {
            // AuthThread writes queued payloads in the order they were added.
            thread.queue.pending.add(payload);
        }
    }

    /**
     * Called on the send thread. A missing receive thread means no open socket, so it returns
     * false without writing; flush pushes the bytes out before true is returned.
     */
    public boolean writeDataToSppDevice(BluetoothDevice device, UUID uuid, byte[] data) {
        DataThread thread = findDataThread(device, uuid);
        if (thread == null) {
            return false;
        }
        try {
            OutputStream out = thread.socket.getOutputStream();
            out.write(data);
            out.flush();
            return true;
        } catch (IOException e) {
            LogUtil.error(TAG, "-writeDataToSppDevice- " + e);
            return false;
        }
    }

    /** Classic discovery for timeout ms; found devices reach the listeners' onDeviceState. */
    public boolean startDeviceScan(long timeout) {
        // No adapter, Bluetooth unavailable or Bluetooth off returns false before any receiver is
        // registered.
        if (bluetoothAdapter == null || !BluetoothCheck.isBluetoothAvailable(context) || !BluetoothUtil.isBluetoothEnabled()) {
            return false;
        }
        // The receiver is registered once and kept until stopDeviceScan, so repeated scans reuse
        // it.
        if (discoveryReceiver == null) {
            discoveryReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    String action = intent.getAction();
                    if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                        dispatcher.dispatch(new DeviceStateEvent(intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE), intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, (short) 0)));
                    } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                        dispatcher.dispatch(new EnabledChangedEvent(intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0) == BluetoothAdapter.STATE_ON));
                    } else {
                        // Only the two discovery actions reach here: started gives true and
                        // finished gives false.
                        dispatcher.notifyEnabled(BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action));
                    }
                }
            };
            IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            context.registerReceiver(discoveryReceiver, filter);
        }
        // Discovery already running counts as success, and the call goes on to queue another 1022
        // message. A failing startDiscovery returns false with the receiver still registered.
        if (!bluetoothAdapter.isDiscovering() && !bluetoothAdapter.startDiscovery()) {
            return false;
        }
        // Message 1022 arrives once timeout ms have passed.
        handler.sendEmptyMessageDelayed(1022, timeout);
        return true;
    }

    public boolean isScanning() {
        return bluetoothAdapter != null && BluetoothCheck.isBluetoothAvailable(context) && bluetoothAdapter.isDiscovering();
    }

    public void stopDeviceScan() {
        if (discoveryReceiver != null) {
            // After this, found devices and adapter on/off changes no longer reach the listeners.
            context.unregisterReceiver(discoveryReceiver);
            discoveryReceiver = null;
        }
    }
}
