package app.queue;

import app.disposable.Disposable;

/**
 * Combines the indexed queue contract with disposal, so one object can be both filled and
 * released.
 */
public interface SizedQueue<T> extends IndexedQueue<T>, Disposable {
}
