/*
 * Click listener that dismisses its folder popup only on API levels below 23; on newer versions a
 * click does nothing.
 */
package widget;

import android.os.Build;
import android.view.View;

public final class VersionDismissClickListener implements View.OnClickListener {
    public final FolderPopupWindow popup;

    public VersionDismissClickListener(FolderPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        if (Build.VERSION.SDK_INT < 23) {
            popup.dismiss();
        }
    }
}
