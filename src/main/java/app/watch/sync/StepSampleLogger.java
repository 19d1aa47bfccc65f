/*
 * Prints each StepSample's timestamp and value. summarizeStepSamples passes INSTANCE to
 * List.forEach.
 */
package app.watch.sync;

import entity.StepSample;

import java.util.function.Consumer;

public final class StepSampleLogger implements Consumer {
    public static final StepSampleLogger INSTANCE = new StepSampleLogger();

    public StepSampleLogger() {
    }

    @Override
    public final void accept(Object obj) {
        // The cast throws ClassCastException for any element that is not a StepSample.
        StepSample stepSample = (StepSample) obj;
        int i = WatchMessageHandler.DEFAULT_VALUE;
        System.out.println(" Timestamp: " + stepSample.time + " Value: " + stepSample.value);
    }
}
