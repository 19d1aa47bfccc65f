package androidx.activity;

/** R8's outlined concatenation: a(a, b) is a + b. */
public final class o_2 {
    public static String a(String a, Object b) {
        return a + b;
    }
}
