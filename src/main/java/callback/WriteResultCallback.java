package callback;

import listener.WriteResultListener;

/**
 * Who asked for an SPP write: id 3 is the Bluetooth helper's write to the watch, any other id the SppManager's
 * auth data (target is then the SppManager).
 */
public final class WriteResultCallback implements WriteResultListener {
    public final int id;
    public final Object target;

    /**
     * Only stores who asked for the write. This class handles no write result itself.
     */
    public WriteResultCallback(int id, Object target) {
        this.id = id;
        this.target = target;
    }
}
