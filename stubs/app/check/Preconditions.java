package app.check;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stands for Kotlin's Intrinsics.checkNotNullParameter, as the Kotlin-compiled library code in
 * app.pinyin.ViewFinder calls it.
 */
public final class Preconditions {
    public static void checkNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
