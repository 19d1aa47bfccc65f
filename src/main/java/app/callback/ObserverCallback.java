package app.callback;

import inputcontent.CallbackAdapter;

/** inputcontent.CallbackAdapter under the name the health detail screen uses (kind 6: heart-rate summaries). */
public class ObserverCallback extends CallbackAdapter {
    /**
     * target and kind go straight to CallbackAdapter; kind 6 means heart-rate summaries.
     */
    public ObserverCallback(Object target, int kind) {
        super(target, kind);
    }
}
