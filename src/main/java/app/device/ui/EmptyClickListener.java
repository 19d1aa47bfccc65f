/*
 * Click listener that only reads QrScanFragment.defaultCode into a local, so a click changes
 * nothing.
 */
package app.device.ui;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener EMPTY = new EmptyClickListener();

    @Override
    public final void onClick(View view) {
        int defaultCode = QrScanFragment.defaultCode;
    }
}
