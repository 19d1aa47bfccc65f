package q4;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

/**
 * Stands for Gson's $Gson$Types under its shrunk name, as app.reflect.TypeToken calls it.
 */
public final class a_2 {
    public static Type a(Type type) {
        return $Gson$Types.canonicalize(type);
    }

    public static Class<?> f(Type type) {
        return $Gson$Types.getRawType(type);
    }

    public static boolean d(Type a, Type b) {
        return $Gson$Types.equals(a, b);
    }

    public static String j(Type type) {
        return $Gson$Types.typeToString(type);
    }
}
