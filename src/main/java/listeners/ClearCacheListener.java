package listeners;

import dialog.ActionDialog;

/** The confirm popup's callback under the name the clear-data handler (inputcontent.CallbackAdapter) takes. */
public interface ClearCacheListener extends ActionDialog.Callback {
    void clearCache();

    /**
     * Confirming the popup clears the cache; implementations only supply clearCache.
     */
    @Override
    default void onConfirm() {
        clearCache();
    }
}
