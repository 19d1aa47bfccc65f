package androidx.activity;

import android.app.Activity;

import app.device.ui.DelayedUiTask;

/** R8-merged lambda runnable; kind 6: two seconds after "connected" the bind screen closes, if it is still there. */
public final class g_2 implements Runnable {
    private final Object owner;
    private final int kind;

    public g_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 6) {
            Activity activity = ((DelayedUiTask) owner).owner.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
