/*
 * Runs the send loop for SPP writes. Callers add Payloads to queue's pending; this thread takes
 * them one at a time and writes each through the manager's socket for that device and UUID. It
 * then posts the outcome to the main-thread handler. A payload with null data is not written but
 * becomes failAuth, so the link closes after the writes queued before it.
 */
package spp;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import device.CommandQueue;
import listener.WriteResultListener;

import java.util.UUID;

/**
 * The SPP send thread shared by all connections: writes the queued payloads in order and reports each result on
 * the main thread (ResultNotifyTask).
 */
public final class AuthThread extends Thread {
    public interface Callback {
    }

    public static final class Payload {
        public final BluetoothDevice device;
        public final UUID uuid;
        public final byte[] data;
        public final WriteResultListener listener;

        public Payload(BluetoothDevice device, UUID uuid, byte[] data, WriteResultListener listener) {
            this.device = device;
            this.uuid = uuid;
            this.data = data;
            this.listener = listener;
        }
    }

    public final Callback callback;
    public final CommandQueue queue = new CommandQueue();
    private final SppManager manager;

    public AuthThread(Context context, SppManager manager, Callback callback) {
        super("SendSppDataThread");
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        manager.handler.post(new ScanOwnerClearTask(this, getId()));
        try {
            while (!isInterrupted()) {
                // take() waits for the next payload; an interrupt while waiting throws, and the
                // catch below turns that into leaving the loop.
                Payload payload = queue.pending.take();
                if (payload.data == null) {
                    manager.handler.post(() -> manager.failAuth(payload.device, payload.uuid));
                    continue;
                }
                boolean result = manager.writeDataToSppDevice(payload.device, payload.uuid, payload.data);
                // The result is false when no receive thread is registered for the device and
                // UUID, or when the write throws.
                manager.handler.post(new ResultNotifyTask(payload, result, 0));
            }
        } catch (InterruptedException ignored) {
        }
        // Posted on every exit from the loop, whether through the interrupt check or the caught
        // exception.
        manager.handler.post(new ScanThreadClearTask(this, getId()));
    }
}
