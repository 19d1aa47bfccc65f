package app.util;

/**
 * Stands for kotlinx.coroutines' UndispatchedCoroutine: the host frame the search looks for.
 */
public interface NavController {
}
