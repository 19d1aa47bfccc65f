package androidx.activity;

import androidx.fragment.app.Fragment;

/** R8-merged lambda runnable; kind 3: the bind screen closes after its scan-failed toast. */
public final class d_2 implements Runnable {
    private final Object owner;
    private final int kind;

    public d_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            ((Fragment) owner).requireActivity().finish();
        }
    }
}
