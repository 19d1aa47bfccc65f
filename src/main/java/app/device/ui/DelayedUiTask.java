package app.device.ui;

import android.app.Activity;

import java.util.TimerTask;

/**
 * Timer task that hands work back to the main thread, since TimerTask runs on the timer's own
 * background thread.
 */
public final class DelayedUiTask extends TimerTask {
    public final BleConnectFragment owner;

    public DelayedUiTask(BleConnectFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void run() {
        owner.handler.post(() -> {
            // Two seconds after "connected" the bind screen closes, if it is still there.
            Activity activity = owner.getActivity();
            if (activity != null) {
                activity.finish();
            }
        });
    }
}
