package app.util;

/**
 * Stands for kotlinx.coroutines' DispatchedCoroutine: a frame that ends the host search.
 */
public interface NavHost {
}
