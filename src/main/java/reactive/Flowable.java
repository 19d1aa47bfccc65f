/*
 * Base for a push source. subscribe delegates to subscribeActual, rethrows a NullPointerException
 * unchanged, and reports any other non-fatal throwable to RxJavaPlugins before rethrowing it as
 * the cause of a NullPointerException.
 */
package reactive;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import reactive.Subscriber;

public abstract class Flowable<T> {

    public static final int BUFFER_SIZE;
    static {
        // Read once at class load; the default is 128, and values below 1 become 1.
        BUFFER_SIZE = Math.max(1, Integer.getInteger("rx2.buffer-size", 128));
    }

    public final void subscribe(FlowableSubscriber<? super T> subscriber) {

        try {
            subscribeActual(subscriber);
        } catch (NullPointerException e) { // NOPMD
            throw e;
        } catch (Throwable e) {
            //出现异常，进行通知。
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
    }


    public abstract void subscribeActual(Subscriber<? super T> s);
}
