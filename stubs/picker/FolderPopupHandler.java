package picker;

import selector.SelectorFragment;
import widget.FolderPopupWindow;

/**
 * Stands for the popup listener PictureSelector's picker gives its folder popup.
 */
public final class FolderPopupHandler implements FolderPopupWindow.FolderPopupListener {
    public final SelectorFragment fragment;

    public FolderPopupHandler(SelectorFragment fragment) {
        this.fragment = fragment;
    }
}
