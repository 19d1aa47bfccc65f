/*
 * Refines SimpleQueue by redeclaring poll; SpscArrayQueue implements this interface.
 */
package app.queue;

public interface ConsumerQueue<T> extends SimpleQueue<T> {
    @Override
    T poll();
}
