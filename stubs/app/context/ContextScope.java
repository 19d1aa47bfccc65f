package app.context;

/**
 * Stands for Kotlin's CoroutineContext: get returns the element held under a key, or null.
 */
public interface ContextScope {
    Object get(Object key);
}
