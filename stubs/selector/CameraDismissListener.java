package selector;

import widget.CameraSelectDialog;

/**
 * Stands for the dismiss listener PictureSelector's picker gives its camera dialog.
 */
public final class CameraDismissListener implements CameraSelectDialog.DialogDismissCallback {
    public final SelectorFragment fragment;

    public CameraDismissListener(SelectorFragment fragment) {
        this.fragment = fragment;
    }
}
