package reactive;

/**
 * Receives pushed items and errors.
 *
 * @param <T> the type of item the Observer expects to observe
 */
public interface Observer<T> {

    /**
     * Provides the Observer with a new item to observe.
     *
     * @param t the item emitted
     */
    void onNext(T t);

    /**
     * Notifies the Observer that an error condition occurred.
     *
     * @param t the exception encountered
     */
    void onError(Throwable t);

}
