/*
 * Captures a generic type through Gson's $Gson$Types helpers, either from the type argument of a
 * direct anonymous subclass or from a Type passed in. Both constructors canonicalize the type,
 * derive its raw class and cache its hash code, so the three final fields always describe the same
 * type. Equality compares canonical types, and toString prints them.
 */
package app.reflect;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

/**
 * Represents a generic type {@code T}. The no-argument constructor reads the type argument of a direct
 * subclass, for example:
 * <p>
 * {@code TypeToken<List<String>> list = new TypeToken<List<String>>() {};}
 */
public class TypeToken<T> {

    public final Type type;

    public final Class<? super T> rawType;

    public final int hashCode;

    public TypeToken() {
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            ParameterizedType superClass = (ParameterizedType) superclass;
            // Rejects deeper subclasses: for new A<String>() {} where A<T> extends TypeToken<T>,
            // the superclass's raw type is A, not TypeToken.
            if (superClass.getRawType() != TypeToken.class) {
                throw new IllegalStateException("Must only create direct subclasses of TypeToken");
            }
            this.type = $Gson$Types.canonicalize(superClass.getActualTypeArguments()[0]);
            rawType = (Class<? super T>) $Gson$Types.getRawType(type);
            hashCode = type.hashCode();
        } else {
            // A raw new TypeToken() {} reaches here, as does a subclass whose generic signature
            // was stripped.
            if (superclass == TypeToken.class) {
                throw new IllegalStateException("TypeToken must be created with a type argument: " +
                        "new TypeToken<...>() {}; When using code shrinkers (ProGuard, R8, ...) make sure " +
                        "that generic signatures are preserved.");
            }
            throw new IllegalStateException("Must only create direct subclasses of TypeToken");
        }
    }

    public TypeToken(Type superType) {
        // A null type throws NullPointerException before any canonicalizing.
        Objects.requireNonNull(superType);
        this.type = $Gson$Types.canonicalize(superType);
        rawType = (Class<? super T>) $Gson$Types.getRawType(type);
        hashCode = type.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        // Tokens built by either constructor for the same type are equal, since both hold the
        // canonical form.
        return
                o instanceof TypeToken<?>
                        && $Gson$Types.equals(type, ((TypeToken<?>) o).type);
    }

    @Override
    public final int hashCode() {
        return hashCode;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(type);
    }
}
