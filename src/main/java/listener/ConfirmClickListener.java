package listener;

import inputcontent.CallbackAdapter;

/** inputcontent.CallbackAdapter under the name the clear-data popup uses (kind 5: clear the cache). */
public class ConfirmClickListener extends CallbackAdapter {
    /**
     * target and kind go to CallbackAdapter unchanged.
     */
    public ConfirmClickListener(Object target, int kind) {
        super(target, kind);
    }
}
