package dialog;

/** The permission dialog's callback under the name the contacts entry uses. */
public final class PermissionDialog {
    /**
     * Adds no methods; implementers supply onConfirm and cancel.
     */
    public interface Callback extends PermissionDialogFragment.PermissionDialogCallback {
    }
}
