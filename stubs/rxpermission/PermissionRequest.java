// Part of the RxPermissions stand-in (not served here): the RxJava 3 Observable a request returns. The
// app subscribes to it under three names: subscribe, i (its R8 name) and observe.
package rxpermission;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public final class PermissionRequest<T> extends Observable<T> {
    private final Observable<T> source;

    public PermissionRequest(Observable<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    public Disposable i(Consumer<? super T> consumer) {
        return subscribe(consumer);
    }

    public Disposable observe(Consumer<? super T> consumer) {
        return subscribe(consumer);
    }
}
