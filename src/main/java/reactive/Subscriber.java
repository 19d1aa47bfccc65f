/*
 * An Observer that redeclares onError and adds no other methods.
 */
package reactive;

public interface Subscriber<T> extends Observer<T> {

    /**
     * 出现异常的时候，进行通知
     */
    @Override
    void onError(Throwable t);

}
