/*
 * Runnable whose run only checks that the connector's sppOwner is non-null, throwing
 * NullPointerException if it is null.
 */
package spp;

import java.util.Objects;

public final class OwnerClearTask implements Runnable {
    public final BluetoothConnector owner;

    public OwnerClearTask(BluetoothConnector owner, long threadId) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(this.owner.sppOwner);
    }
}
