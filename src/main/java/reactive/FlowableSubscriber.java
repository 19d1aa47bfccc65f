/*
 * Subscriber that also gets a Subscription on subscribe, which it can use for backpressure.
 */
package reactive;

import reactive.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 带背压的观察者
 */
public interface FlowableSubscriber<T> extends Subscriber<T> {

    @Override
    void onError(Throwable t);

    /**
     * 在订阅的时候，能拿到一个Subscription，可以用来进行背压控制
     */
    void onSubscribe(Subscription subscription);
}
