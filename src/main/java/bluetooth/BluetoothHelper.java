package bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Message;

import com.bririvan.hisport.MyApp;

import app.watch.sync.BleDataCallback;
import callback.WriteResultCallback;
import listener.SppListener;
import protocol.ReceivedPacket;
import spp.SppManager;
import util.AppSettings;
import util.LogUtil;
import watch.sync.BleCallback;
import watch.sync.WatchDataSync;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's Bluetooth helper: the adapter, the write path to the watch and disconnect, and the receive join that
 * cuts the SPP bytes into '['…']' frames, hands each packet to WatchDataSync and each frame to the callbacks.
 */
public final class BluetoothHelper implements SppListener {
    public static final Companion Companion = new Companion();
    public final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    /**
     * Copy-on-write, so callbacks can be added or removed while a frame is being handed out.
     */
    public final List<BleCallback> callbacks = new CopyOnWriteArrayList<>();
    /**
     * Holds the frame being joined. It survives across reads because one frame can span several
     * SPP reads.
     */
    private final ByteArrayOutputStream frame = new ByteArrayOutputStream();

    public static final class Holder {
        public static final BluetoothHelper INSTANCE = new BluetoothHelper();
    }

    public static final class Companion {
        public BluetoothHelper getInstance() {
            return Holder.INSTANCE;
        }
    }

    private BluetoothHelper() {
        // Registers when the holder first builds the instance, so frames are joined only after
        // getInstance() has been called.
        SppManager.get(MyApp.instance).dispatcher.listeners.add(this);
        callbacks.add(new BleDataCallback());
    }

    /** Queues the bytes for the watch on the SPP send thread. */
    public void writeDataToDevice(BluetoothDevice device, byte[] data) {
        if (device == null) {
            LogUtil.warn("BluetoothHelper", "-writeDataToDevice- no watch connected");
            return;
        }
        // Id 3 marks this write as the helper's own (see WriteResultCallback).
        SppManager.instance.writeDataToSppAsync(device, SppManager.defaultUuid, data, new WriteResultCallback(3, this));
    }

    /** Closes the link to the watch once the writes queued before have gone out. */
    public void disconnect() {
        BluetoothDevice device = SppManager.instance.connectedDevice;
        if (device != null) {
            // The null write is queued behind the earlier writes, so they go out before the link
            // closes.
            SppManager.instance.writeDataToSppAsync(device, SppManager.defaultUuid, null, null);
        }
    }

    @Override
    public void onConnectionState(BluetoothDevice device, UUID uuid, int status) {
        // Any connection change drops a half-joined frame, so its bytes cannot prefix the next
        // frame.
        frame.reset();
    }

    @Override
    public void onReceiveData(BluetoothDevice device, UUID uuid, byte[] data) {
        // Example: reads "[1:a][2" and ":b]" give "[1:a]", which ends at the ']' before '[', then
        // "[2:b]", which ends at the end of the read. A ']' in a payload that is followed by other
        // text does not end a frame.
        for (int i = 0; i < data.length; i++) {
            // Bytes before the first '[' are skipped. Once a frame is open, every byte is kept.
            if (data[i] == '[' || frame.size() > 0) {
                frame.write(data[i]);
            }
            // A frame ends at a ']' that ends the bytes read or comes right before the next frame's '['.
            if (data[i] == ']' && frame.size() > 0 && (i == data.length - 1 || data[i + 1] == '[')) {
                byte[] whole = frame.toByteArray();
                frame.reset();
                // A frame that parses to no packet still goes to the callbacks.
                ReceivedPacket packet = AppSettings.parsePacket(whole);
                if (packet != null) {
                    // Message 1 on WatchDataSync's mainHandler carries the packet over to that
                    // handler's thread.
                    Message.obtain(WatchDataSync.getInstance().mainHandler, 1, packet).sendToTarget();
                }
                for (BleCallback callback : callbacks) {
                    // Callbacks get the whole frame, brackets included. The third and fourth
                    // arguments are always null and 0.
                    callback.onDataReceived(device, uuid, null, 0, whole);
                }
            }
        }
    }
}
