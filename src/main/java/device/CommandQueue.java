package device;

import java.util.concurrent.LinkedBlockingQueue;

import spp.AuthThread;

/**
 * The writes waiting for the SPP send thread, oldest first.
 */
public final class CommandQueue {
    /**
     * It is unbounded, so putting never blocks. Taking waits while the queue is empty.
     */
    public final LinkedBlockingQueue<AuthThread.Payload> pending = new LinkedBlockingQueue<>();
}
