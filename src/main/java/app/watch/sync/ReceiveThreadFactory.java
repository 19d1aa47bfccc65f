/*
 * Names each thread it creates "ReceiveService-N", where N counts up from 1 for each factory
 * instance.
 */
package app.watch.sync;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class ReceiveThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCounter = new AtomicInteger(1);

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        // getAndIncrement keeps the numbers unique even when threads are requested at the same
        // time, and the first thread is ReceiveService-1.
        return new Thread(runnable, "ReceiveService-" + this.threadCounter.getAndIncrement());
    }
}
