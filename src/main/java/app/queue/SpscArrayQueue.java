/*
 * Bounded queue for exactly one producer thread and one consumer thread, kept in a power-of-two
 * ring of atomic slots where null marks a free slot. The producer alone uses producerIndex and
 * producerLimit, the consumer alone uses consumerIndex, and elements pass between them only
 * through slots written and cleared with lazySet. offer returns false when the queue is full, and
 * poll returns null when it is empty.
 */
package app.queue;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SpscArrayQueue<E> extends AtomicReferenceArray<E> implements ConsumerQueue<E> {
    /**
     * Upper bound on lookAheadStep, read once from the named system property, with a default of
     * 4096.
     */
    public static final Integer MAX_LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
    public final AtomicLong producerIndex = new AtomicLong();
    public final int mask;

    public final AtomicLong consumerIndex = new AtomicLong();
    // producer index below which the slots are known to be free
    public long producerLimit;
    public final int lookAheadStep;
    public SpscArrayQueue(int requestedCapacity) {
        // capacity rounded up to the next power of two
        super(1 << 32 - Integer.numberOfLeadingZeros(requestedCapacity - 1));
        // For example, a request of 100 rounds up to 128, so mask is 127 and an index maps to its
        // slot as index & 127.
        mask = length() - 1;
        // The step is a quarter of the requested capacity, not the rounded one, so 100 gives 25,
        // and the property caps the result.
        lookAheadStep = Math.min(requestedCapacity / 4, MAX_LOOKAHEAD_STEP);
    }

    @Override
    public final boolean offer(final E e) {
        // Null is refused because a null slot means free, so a stored null would look empty to
        // both sides.
        if (null == e) {
            throw new NullPointerException("Null is not a valid element");
        }

        final int mask = this.mask;
        long producerIndex = this.producerIndex.get();
        int offset = (int) producerIndex & mask;
        // The array is examined again only when the index reaches the cached limit. If the slot
        // lookAheadStep ahead is empty, every slot before it is free too, since the consumer
        // clears slots in order, so the limit moves there and later offers skip the check.
        // Otherwise only the current slot is tested, and if it is filled the queue is full.
        if (producerIndex >= producerLimit) {
            // we test on lookAhead step intervals
            final long lookAheadElementOffset = producerIndex + lookAheadStep;
            if (null == get((int) (mask & lookAheadElementOffset))) {// LoadLoad
                producerLimit = lookAheadElementOffset;
            } else {
                if (null != get(offset)) {
                    return false;
                }
            }
        }
        lazySet(offset, e); // StoreStore
        this.producerIndex.lazySet(producerIndex + 1); // StoreStore
        return true;
    }

    @Override
    public final E poll() {
        // Only one thread may call poll or clear, because the index is read and advanced without
        // compare-and-set.
        long consumerIndex = this.consumerIndex.get();
        int offset = (int) consumerIndex & mask;
        // If we can't see the next available element we can't poll
        E e = get(offset);
        if (null == e) {
            return null;
        }

        // The index moves before the slot is cleared. The producer reads only slots, so a cleared
        // slot is what tells it the slot can be reused.
        this.consumerIndex.lazySet(consumerIndex + 1); // StoreStore
        lazySet(offset, null); // StoreStore
        return e;
    }

    @Override
    public final boolean isEmpty() {
        // Each index is read once, so while other threads run the answer may be stale by the time
        // it is returned.
        return this.producerIndex.get() == this.consumerIndex.get();
    }

    @Override
    public final void clear() {
        // This polls, so it belongs on the consumer thread, and it keeps looping until a poll
        // returns null and the two indices are equal.
        while (poll() != null || !isEmpty())
            ;
    }
}
