package app.compat;

import androidx.core.util.ObjectsCompat;

/**
 * Stands for AndroidX ObjectsCompat.equals, as the permission check in app.pinyin.ViewFinder
 * compares package names with it.
 */
public final class PackageNames {
    public static boolean equal(Object a, Object b) {
        return ObjectsCompat.equals(a, b);
    }
}
