package functions;

import io.reactivex.rxjava3.functions.Consumer;

/** An RxJava Consumer under the name the scan screen's permission callbacks use. */
public interface ResultConsumer extends Consumer<Object> {
}
