package com.clj.fastble.bluetooth;

/**
 * Stands for FastBle's BleBluetooth (not served here): the connection app.cache.LruCache closes
 * when it evicts it.
 */
public class BleBluetooth {
    /**
     * Empty in this stub; FastBle's disconnect disconnects the GATT link.
     */
    public synchronized void disconnect() {
    }
}
