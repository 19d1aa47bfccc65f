/*
 * Both an Observable and an Observer, so items fed in can be re-emitted to subscribers.
 */
package reactive.subject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

public abstract class SubjectBase<T> extends Observable<T> implements Observer<T> {

    @Override
    public abstract void onError(Throwable t);
}
