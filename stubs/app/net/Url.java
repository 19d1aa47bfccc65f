package app.net;

/**
 * Stands for OkHttp's HttpUrl (final there), as the type app.net.UrlListener names.
 */
public final class Url {
}
