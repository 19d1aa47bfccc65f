package app.reflect;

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

    public final Type b;

    public final Class<? super T> a;

    public final int c;

    /**
     * Only a direct subclass written with a type argument passes; a subclass of such a subclass
     * fails the raw-type check.
     */
    public TypeToken() {
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            ParameterizedType superClass = (ParameterizedType) superclass;
            if (superClass.getRawType() != TypeToken.class) {
                throw new IllegalStateException("Must only create direct subclasses of TypeToken");
            }
            this.b = q4.a_2.a(superClass.getActualTypeArguments()[0]);
            a = (Class<? super T>) q4.a_2.f(b);
            // The hash is computed once here, and hashCode returns it unchanged.
            c = b.hashCode();
        } else {
            // A raw TypeToken superclass means no type argument was written, or the generic
            // signature was stripped.
            if (superclass == TypeToken.class) {
                throw new IllegalStateException("TypeToken must be created with a type argument: " +
                        "new TypeToken<...>() {}; When using code shrinkers (ProGuard, R8, ...) make sure " +
                        "that generic signatures are preserved.");
            }
            throw new IllegalStateException("Must only create direct subclasses of TypeToken");
        }
    }

    public TypeToken(Type superType) {
        Objects.requireNonNull(superType);
        this.b = q4.a_2.a(superType);
        a = (Class<? super T>) q4.a_2.f(b);
        c = b.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        return
                o instanceof TypeToken<?>
                        && q4.a_2.d(b, ((TypeToken<?>) o).b);
    }

    @Override
    public final int hashCode() {
        return c;
    }

    @Override
    public final String toString() {
        return q4.a_2.j(b);
    }
}
