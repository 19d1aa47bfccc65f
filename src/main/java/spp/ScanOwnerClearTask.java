/*
 * Runnable whose run only checks that the AuthThread's callback is non-null, throwing
 * NullPointerException if it is null.
 */
package spp;

import java.util.Objects;

public final class ScanOwnerClearTask implements Runnable {
    public final AuthThread owner;

    public ScanOwnerClearTask(AuthThread owner, long threadId) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(this.owner.callback);
    }
}
