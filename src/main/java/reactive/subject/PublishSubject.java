/*
 * Multicasts each item to the subscribers registered at that moment, holding them in an array that
 * is copied and replaced by compare-and-set rather than locked. Items are not replayed: a
 * subscriber joining after onComplete or onError gets that terminal signal immediately. Each
 * InnerSubscriber is also its own disposed flag; emit loops skip flagged entries. Swapping in
 * TERMINATED stops further adds and removes, and throwable is written before that swap so late
 * subscribers can read it.
 */
package reactive.subject;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.Objects;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class PublishSubject<T> extends SubjectBase<T> {
    //代表终止状态的状态
    public static final InnerSubscriber[] TERMINATED = new InnerSubscriber[0];
    //空状态，还没有任何订阅者的状态，接收任何订阅者
    public static final InnerSubscriber[] EMPTY = new InnerSubscriber[0];
    //保存错误信息
    public Throwable throwable;
    //本类核心，保存所有的订阅者。
    public final AtomicReference<InnerSubscriber<T>[]> subscribers;

    /**
     * 构造方法
     */
    public PublishSubject() {
        // Subscribers start as the shared EMPTY array. TERMINATED and EMPTY are both length zero,
        // so they are told apart only by identity.
        subscribers = new AtomicReference<InnerSubscriber<T>[]>(EMPTY);
    }

    /**
     * onSubscribe runs before the add, so an observer may dispose during it. Its remove then finds
     * nothing, and the pa.get() check after the add removes it.
     */
    @Override
    public final void subscribeActual(Observer<? super T> t) {
        //外部进来的观察者，需要将他转为本类内部的观察者对象。
        InnerSubscriber<T> pa = new InnerSubscriber<>(t, this);
        //这里，就是内部观察者订阅外部观察者的时候触发，DownStream，订阅上游。
        t.onSubscribe(pa);
        //这里，将内部的观察者对象，添加到subscribers中进行管理。
        boolean add;
        // Copy-on-write: with two subscribers a length-3 copy is built. If another thread replaced
        // the array meanwhile, the CAS fails and the loop retries on a fresh snapshot.
        for (;;) {
            InnerSubscriber<T>[] a = subscribers.get();
            if(a == TERMINATED){
                add = false;
                break;
            }

            int n = a.length;
            InnerSubscriber<T>[] b = new InnerSubscriber[n + 1];
            System.arraycopy(a, 0, b, 0, n);
            b[n] = pa;
            //add到subjects作为一个观察者。乐观锁。
            if (subscribers.compareAndSet(a, b)) {
                add = true;
                break;
            }
        }

        if (add) {
            //这里，如果外部的观察者已经调用过dispose了，那就不让他再订阅了
            if (pa.get()) {
                remove(pa);
            }
        } else {
            //如果add失败，说明已经处于终止状态，那么此时需要关注当前是出现异常了还是正常结束了。
            Throwable ex = throwable;
            if (ex != null) {
                t.onError(ex);
            } else {
                t.onComplete();
            }
        }
    }

    /**
     * The upstream Disposable is disposed only once this subject has terminated; otherwise it is
     * ignored.
     */
    @Override
    public final void onSubscribe(Disposable d) {
        //如果已经终止，就直接释放传入的Disposable
        if(subscribers.get() == TERMINATED){
            d.dispose();
        }
    }

    /**
     * Returns without change when the subscriber is absent or the state is EMPTY or TERMINATED;
     * removing the last entry reuses EMPTY.
     */
    public final void remove(InnerSubscriber<T> pa) {
        for (;;) {
            InnerSubscriber<T>[] a = subscribers.get();
            if (a == TERMINATED || a == EMPTY) {
                return;
            }

            int n = a.length;
            int j = -1;
            for (int i = 0; i < n; i++) {
                if (a[i] == pa) {
                    j = i;
                    break;
                }
            }

            if (j < 0) {
                return;
            }

            InnerSubscriber<T>[] b;

            if (n == 1) {
                b = EMPTY;
            } else {
                b = new InnerSubscriber[n - 1];
                // Example: removing index 1 from [a, b, c] copies one element before it and n - j
                // - 1 = 1 after it, giving [a, c].
                System.arraycopy(a, 0, b, 0, j);
                System.arraycopy(a, j + 1, b, j, n - j - 1);
            }
            //使用cas操作替换数组。
            if (subscribers.compareAndSet(a, b)) {
                return;
            }
        }
    }
    @Override
    public final void onComplete() {
        InnerSubscriber[] inners = subscribers.get();
        if (inners == TERMINATED) {
            return;
        }

        // getAndSet hands the real list to one caller only; a concurrent second caller gets the
        // empty TERMINATED array and emits nothing.
        inners = subscribers.getAndSet(TERMINATED);
        for (InnerSubscriber pa : inners) {
            if(pa.get())continue;
            pa.downstream.onComplete();
        }
    }

    @Override
    public void onError(Throwable t) {

        Objects.requireNonNull(t, "onError called with a null Throwable.");

        InnerSubscriber[] inners = subscribers.get();
        if (inners == TERMINATED) {
            // A second error cannot reach anyone, so it goes to the global handler.
            RxJavaPlugins.onError(t);
            return;
        }

        // Written before the swap, so a subscriber that sees TERMINATED also sees this error.
        throwable = t;
        inners = subscribers.getAndSet(TERMINATED);
        for (InnerSubscriber pa : inners) {
            pa.onError(t);
        }
    }

    @Override
    public final void onNext(T t) {
        Objects.requireNonNull(t, "onNext called with a null value.");
        // Works on a snapshot; a subscriber added during this loop misses the current item.
        InnerSubscriber[] innerSubscribers = subscribers.get();
        for (InnerSubscriber pa : innerSubscribers) {
            if(pa.get())continue;
            //下游观察者，onNext对象。
            pa.downstream.onNext(t);
        }
    }

    /**
     *
     * 内部观察者对象。
     */
    public static final class InnerSubscriber<T> extends AtomicBoolean implements Disposable {
        public final Observer<? super T> downstream;
        public final PublishSubject<T> parent;


        public InnerSubscriber(Observer<? super T> actual, PublishSubject<T> p) {
            this.downstream = actual;
            this.parent = p;
        }

        @Override
        public final void dispose() {
            //优雅的设计，在AtomicBoolean的基础上进行设计。
            if (compareAndSet(false, true)) {
                parent.remove(this);
            }
        }

        @Override
        public final boolean isDisposed() {
            return get();
        }


        /**
         * An error for an already disposed subscriber goes to the global handler instead of being
         * dropped.
         */
        public void onError(Throwable t) {
            if (get()) {
                RxJavaPlugins.onError(t);
            } else {
                downstream.onError(t);
            }
        }

    }
}
