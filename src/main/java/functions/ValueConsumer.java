package functions;

/** RxJava 3's Consumer under the name the phone-state result handler implements. */
public interface ValueConsumer<T> extends io.reactivex.rxjava3.functions.Consumer<T> {
}
