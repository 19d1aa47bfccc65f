package observers;

import inputcontent.CallbackAdapter;

/** inputcontent.CallbackAdapter under the name the frequent-contacts screen uses (its contact list). */
public class IndexedObserver extends CallbackAdapter {
    /**
     * target and kind go to CallbackAdapter unchanged.
     */
    public IndexedObserver(Object target, int kind) {
        super(target, kind);
    }
}
