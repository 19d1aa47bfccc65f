/*
 * Serialises any object to JSON text with one shared Gson instance.
 */
package util;

import com.google.gson.Gson;

/** Objects to JSON text. */
public final class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
