package spp;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import util.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.UUID;

/**
 * The receive thread of one SPP connection: hands every read to its listener; when the socket ends or fails, the
 * link is reported lost.
 */
public final class DataThread extends Thread {
    public interface Listener {
        void onDataReceived(BluetoothDevice device, UUID uuid, byte[] data);
    }

    public final BluetoothDevice device;
    public final UUID uuid;
    public final BluetoothSocket socket;
    private final Listener listener;
    /**
     * volatile because close sets it on another thread while run reads it.
     */
    private volatile boolean closed;

    public DataThread(Context context, BluetoothDevice device, UUID uuid, BluetoothSocket socket, Listener listener) {
        super("ReceiveSppDataThread");
        this.device = device;
        this.uuid = uuid;
        this.socket = socket;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Each read is copied out, so listeners keep their bytes while the buffer is reused.
        byte[] buffer = new byte[4096];
        try {
            InputStream in = socket.getInputStream();
            int n;
            // read returns -1 when the remote end closes the stream.
            while (!closed && (n = in.read(buffer)) > 0) {
                listener.onDataReceived(device, uuid, Arrays.copyOf(buffer, n));
            }
        } catch (IOException e) {
            LogUtil.warn("SppManager", "-ReceiveSppDataThread- " + e);
        }
        // Read through the singleton, which must exist by the time the link ends.
        SppManager manager = SppManager.instance;
        // close() sets closed first, so a link the app closed is not reported lost.
        if (!closed) {
            manager.handler.post(() -> manager.failAuth(device, uuid));
        }
    }

    /** Ends the thread without reporting: the app closed the link itself. */
    public void close() {
        closed = true;
        try {
            // Closing the socket is what ends a blocking read; interrupt alone does not.
            socket.close();
        } catch (IOException ignored) {
        }
        interrupt();
    }
}
