/*
 * RxJava Supplier whose get drops the checked throws, so callers need not catch Throwable.
 */
package app.queue;

@FunctionalInterface
public interface ValueSupplier<T> extends io.reactivex.rxjava3.functions.Supplier<T> {
    @Override
    T get();
}
