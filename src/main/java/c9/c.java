package c9;

/** RxJava 3's Consumer under its R8 name, as the permission-result handlers implement it. */
public interface c<T> extends io.reactivex.rxjava3.functions.Consumer<T> {
}
