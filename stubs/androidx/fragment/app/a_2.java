package androidx.fragment.app;

/**
 * Stands for AndroidX BackStackRecord under its shrunk name, as a DialogFragment shows itself:
 * i(0, fragment, tag, 1) adds the fragment (op 1 = add), f() commits allowing state loss.
 */
public final class a_2 {
    public final FragmentTransaction transaction;

    public a_2(FragmentManager manager) {
        transaction = manager.beginTransaction();
    }

    public void i(int containerViewId, Fragment fragment, String tag, int op) {
        transaction.add(containerViewId, fragment, tag);
    }

    public int f() {
        return transaction.commitAllowingStateLoss();
    }
}
