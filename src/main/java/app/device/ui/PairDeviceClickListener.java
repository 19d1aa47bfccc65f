package app.device.ui;

import android.view.View;

/** The scan screen's "pair device" text: the shared no-op listener under the name it is set by. */
public final class PairDeviceClickListener {
    /**
     * This is the same object as EmptyClickListener.EMPTY, so taps do nothing.
     */
    public static final View.OnClickListener INSTANCE = EmptyClickListener.EMPTY;
}
