package u2;

/**
 * Stands for FastBle's BleBluetooth (not served here): the connection app.cache.LruCache closes
 * (disconnect) when it evicts it.
 */
public interface Releasable {
    void release();
}
