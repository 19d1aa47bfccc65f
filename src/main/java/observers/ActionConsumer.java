package observers;

import io.reactivex.rxjava3.functions.Consumer;

/** An RxJava 3 Consumer handing each value to the action it wraps. */
public final class ActionConsumer<T> implements Consumer<T> {
    private final Consumer<T> action;

    public ActionConsumer(Consumer<T> action) {
        this.action = action;
    }

    @Override
    public void accept(T value) throws Throwable {
        // Whatever the action throws reaches the caller unchanged.
        action.accept(value);
    }
}
