/*
 * Click listener that dismisses its folder popup; FolderPopupWindow sets it on its background
 * view.
 */
package widget;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final FolderPopupWindow popup;

    public DismissClickListener(FolderPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        popup.dismiss();
    }
}
