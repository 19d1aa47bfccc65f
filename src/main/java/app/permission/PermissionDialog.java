package app.permission;

import dialog.ActionDialog;

/** The confirm popup's callback under the name the unbind handler (DispatchAdapter) takes; its confirm is logout. */
public final class PermissionDialog {
    public interface OnConfirmListener extends ActionDialog.Callback {
        void logout();

        /**
         * Confirming always logs out; implementors supply only logout.
         */
        @Override
        default void onConfirm() {
            logout();
        }
    }
}
