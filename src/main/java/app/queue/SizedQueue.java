/*
 * Joins IndexedQueue with RxJava Disposable and declares no members of its own.
 */
package app.queue;

import io.reactivex.rxjava3.disposables.Disposable;

public interface SizedQueue<T> extends IndexedQueue<T>, Disposable {
}
