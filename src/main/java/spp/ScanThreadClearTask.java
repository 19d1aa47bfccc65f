/*
 * Releases the manager's authThread only if it still points at the thread with the captured id, so
 * a task that runs late does not drop a newer auth thread.
 */
package spp;

public final class ScanThreadClearTask implements Runnable {
    public final AuthThread owner;
    public final long threadId;

    public ScanThreadClearTask(AuthThread owner, long threadId) {
        this.owner = owner;
        this.threadId = threadId;
    }

    @Override
    public final void run() {
        // Expects the callback to be a ManagerCallback, as ConnectTask supplies; any other type
        // throws ClassCastException.
        ManagerCallback callback = (ManagerCallback) this.owner.callback;
        SppManager manager = callback.manager;
        Thread thread = manager.authThread;
        if (thread != null && thread.getId() == this.threadId) {
            manager.authThread = null;
        }
    }
}
