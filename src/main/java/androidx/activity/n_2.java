package androidx.activity;

/** R8's outlined StringBuilder start: i(s) is new StringBuilder(s). */
public final class n_2 {
    public static StringBuilder i(String s) {
        return new StringBuilder(s);
    }
}
