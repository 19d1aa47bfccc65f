/*
 * Adapts WatchMessageHandler's static step and blood-oxygen summarizers to BiConsumer, so an
 * hour-to-samples map can call them through Map.forEach.
 */
package app.watch.sync;

import java.util.List;
import java.util.function.BiConsumer;

public final class SummaryDispatcher implements BiConsumer {
    public final int kind;
    public static final SummaryDispatcher STEP_SUMMARIZER = new SummaryDispatcher(0);
    public static final SummaryDispatcher BLOOD_SUMMARIZER = new SummaryDispatcher(1);

    public SummaryDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Kind 0 handles steps and any other kind handles blood oxygen. The key is cast to Integer
        // and the value to List, which matches maps built by groupingBy with HourExtractor.
        switch (this.kind) {
            case 0:
                WatchMessageHandler.summarizeStepSamples((Integer) obj, (List) obj2);
                return;
            default:
                WatchMessageHandler.summarizeBloodSamples((Integer) obj, (List) obj2);
                return;
        }
    }
}
