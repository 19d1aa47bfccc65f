package device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.blankj.rxbus.RxBus;
import com.bririvan.hisport.MyApp;

import bluetooth.BluetoothHelper;
import event.BusEvent;
import listener.SppListener;
import session.DeviceSession;
import spp.SppManager;
import state.BleStatus;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The watch link the screens use: the watch's address and name, connect, and the link's state, posted on the bus
 * on each change.
 */
public final class HealthManager implements SppListener {
    private static HealthManager instance;
    public String mac;
    public String macSuffix;
    public String deviceName;
    public BluetoothDevice currentDevice;
    public final Map<String, DeviceSession> sessions = new ConcurrentHashMap<>();
    private volatile BleStatus status = BleStatus.DISCONNECTED;
    private boolean connecting;

    public static synchronized HealthManager getInstance() {
        if (instance == null) {
            instance = new HealthManager();
        }
        return instance;
    }

    private HealthManager() {
        SppManager.get(MyApp.instance).dispatcher.listeners.add(this);
    }

    /** Connects to the watch at mac; the outcome arrives as the state on the bus. */
    public void connect(long timeout) {
        currentDevice = BluetoothHelper.Holder.INSTANCE.adapter.getRemoteDevice(mac);
        connecting = true;
        SppManager.instance.connectSpp(currentDevice, SppManager.defaultUuid, timeout);
    }

    public boolean isConnected() {
        return status == BleStatus.CONNECTED;
    }

    public boolean isEnabled() {
        BluetoothAdapter adapter = BluetoothHelper.Holder.INSTANCE.adapter;
        return adapter != null && adapter.isEnabled();
    }

    @Override
    public void onConnectionState(BluetoothDevice device, UUID uuid, int state) {
        if (state == 2) {
            connecting = false;
            currentDevice = device;
            sessions.put(device.getAddress(), new DeviceSession(SppManager.instance.authThread.queue));
            post(BleStatus.CONNECTED);
        } else if (state == 0 && (connecting || status == BleStatus.CONNECTED)) {
            // A link that was up is lost; one that never came up failed.
            sessions.remove(device.getAddress());
            // cleared before the post: a listener may start the next connect from it
            BleStatus lost = connecting ? BleStatus.FAILED : BleStatus.DISCONNECTED;
            connecting = false;
            post(lost);
        }
    }

    public void post(BleStatus newStatus) {
        status = newStatus;
        RxBus.getDefault().post(newStatus, BusEvent.BLE_STATUS);
    }
}
