package app.watch.sync;

import android.os.Handler;
import android.os.Looper;

import bluetooth.BluetoothHelper;
import device.HealthManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Sends the app's commands to the watch, each as one frame "[" + command + ":" + payload text + "]" through the SPP
 * send queue, and holds the state of waiting for the watch's answer (command 16).
 */
public final class WatchCommandHelper {
    public static final WatchCommandHelper INSTANCE = new WatchCommandHelper();
    /**
     * Another name for INSTANCE. Both aliases point to the same object.
     */
    public static final WatchCommandHelper instance = INSTANCE;
    public static final WatchCommandHelper commandHead = INSTANCE;
    /** Set from a send until the watch's command-16 answer; BleDataCallback collects the frames meanwhile. */
    public static volatile boolean receiving;
    public static volatile List<byte[]> receivedChunks = new ArrayList<>();
    /** A contacts sync is running. */
    public static volatile boolean syncing;

    /**
     * The helper argument is not read. Command 15 with payload "0" goes out as the text "[15:0]".
     */
    public static void send(WatchCommandHelper helper, byte command, byte[] payload) {
        // The & 0xFF keeps commands above 127 positive, so a byte of -56 is written as 200.
        byte[] frame = ("[" + (command & 0xFF) + ":" + new String(payload, StandardCharsets.UTF_8) + "]").getBytes(StandardCharsets.UTF_8);
        // BleDataCallback reads the chunks on the main thread; a send from another thread (the heartbeat's timer) must
        // not swap them in the middle of a read.
        new Handler(Looper.getMainLooper()).post(() -> receivedChunks = new ArrayList<>());
        receiving = true;
        // With no current device, the frame is only logged and dropped, yet receiving stays set
        // until reset() clears it.
        BluetoothHelper.Companion.getInstance().writeDataToDevice(HealthManager.getInstance().currentDevice, frame);
    }

    public static void sendCommand(WatchCommandHelper helper, byte command, byte[] payload) {
        send(helper, command, payload);
    }

    /** Stops waiting for an answer and ends the sync. */
    public static void reset() {
        receiving = false;
        syncing = false;
        // A fresh list replaces the old one rather than emptying it, so a reader holding the old
        // list sees it unchanged.
        receivedChunks = new ArrayList<>();
    }

    public static void execute() {
        // Does exactly what reset() does.
        reset();
    }
}
