package reactive;

/**
 * 被订阅者
 */
public interface Publisher<T> {
    /**
     * 一个发布者可以通过此方法接收一个观察者去订阅他
     */
    void subscribe(Subscriber<T> s);
}
