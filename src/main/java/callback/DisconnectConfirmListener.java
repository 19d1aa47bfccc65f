package callback;

import app.room.DispatchAdapter;

/** app.room.DispatchAdapter under the name the unbind popup uses (its logout on confirm). */
public class DisconnectConfirmListener extends DispatchAdapter {
    /**
     * Only passes the target on. All behaviour comes from DispatchAdapter.
     */
    public DisconnectConfirmListener(Object target) {
        super(target);
    }
}
