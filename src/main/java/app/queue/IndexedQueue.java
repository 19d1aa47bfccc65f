/*
 * SimpleQueue that adds capacityFor, mapping an int threshold to an int.
 */
package app.queue;

public interface IndexedQueue<T> extends SimpleQueue<T> {
    int capacityFor(int threshold);
}
