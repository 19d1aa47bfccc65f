package spp;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;

import util.LogUtil;

import java.io.IOException;
import java.util.UUID;

/**
 * The connect thread: opens an RFCOMM socket to the device's SPP service and hands the result (ConnectTask) to the
 * main thread.
 */
public final class BluetoothConnector extends Thread {
    public final SppManager.Owner sppOwner;
    private final BluetoothDevice device;
    private final UUID uuid;
    /**
     * volatile because cancel reads it from another thread while run sets it.
     */
    private volatile BluetoothSocket socket;

    public BluetoothConnector(SppManager.Owner sppOwner, BluetoothDevice device, UUID uuid) {
        super("ConnectionSppThread");
        this.sppOwner = sppOwner;
        this.device = device;
        this.uuid = uuid;
    }

    @Override
    public void run() {
        Handler handler = sppOwner.manager.handler;
        handler.post(new OwnerClearTask(this, getId()));
        boolean connected = false;
        try {
            socket = device.createRfcommSocketToServiceRecord(uuid);
            // Blocks until the link is up or fails; cancel from another thread makes it throw.
            socket.connect();
            connected = true;
        } catch (IOException | SecurityException e) {
            LogUtil.error("SppManager", "-ConnectionSppThread- connect failed: " + e);
            // Closes the socket left by the failed attempt.
            cancel();
        }
        // Posted on success and failure alike; socket is null if creating it failed.
        handler.post(new ConnectTask(this, getId(), connected, device, uuid, socket));
    }

    /** Gives up the attempt: closing the socket ends a connect that is still waiting. */
    public void cancel() {
        BluetoothSocket s = socket;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }
}
