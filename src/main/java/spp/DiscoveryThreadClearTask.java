/*
 * Clears the manager's authThread when it still refers to the thread whose id this task captured,
 * so a newer auth thread is left in place.
 */
package spp;

public final class DiscoveryThreadClearTask implements Runnable {
    public final AuthThread owner;
    public final long threadId;

    @Override
    public final void run() {
        // The cast expects the AuthThread to have been built with a ManagerCallback, as
        // ConnectTask does; any other Callback type throws ClassCastException.
        ManagerCallback callback = (ManagerCallback) this.owner.callback;
        SppManager manager = callback.manager;
        Thread thread = manager.authThread;
        if (thread != null && thread.getId() == this.threadId) {
            manager.authThread = null;
        }
    }

    public DiscoveryThreadClearTask(AuthThread owner, long threadId) {
        this.owner = owner;
        this.threadId = threadId;
    }
}
