package helper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** The app's background thread pool, made once (instance) by its first user. */
public final class TaskExecutor {
    public static volatile TaskExecutor instance;
    /**
     * Two core threads, up to four; with an unbounded queue, threads beyond the two core ones
     * never start.
     */
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(2, 4, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
}
