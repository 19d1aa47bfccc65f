package app.permission.ui;

import android.view.View;

/** The scan screen's "gallery" text: the shared no-op listener under the name it is set by. */
public final class GalleryClickListener {
    /**
     * This is the same object as EmptyClickListener.EMPTY, so taps do nothing.
     */
    public static final View.OnClickListener INSTANCE = app.device.ui.EmptyClickListener.EMPTY;
}
