package app.util;

/**
 * Stands for kotlinx.coroutines' UndispatchedMarker: the key whose presence in a context makes
 * app.pinyin.ViewFinder.findAncestorHost search.
 */
public final class KeyMarker {
    public static final KeyMarker KEY = new KeyMarker();
}
