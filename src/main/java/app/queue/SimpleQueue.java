/*
 * Minimal queue contract: offer adds, poll removes, plus clear and isEmpty.
 */
package app.queue;

public interface SimpleQueue<T> {
    void clear();
    boolean isEmpty();
    boolean offer(T event);
    T poll();
}
