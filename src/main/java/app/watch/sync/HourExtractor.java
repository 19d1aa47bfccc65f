/*
 * Maps a StepSample or BloodOxSample to its local hour of day, for use as a Collectors.groupingBy
 * classifier.
 */
package app.watch.sync;

import entity.BloodOxSample;
import entity.StepSample;

import java.util.function.Function;

public final class HourExtractor implements Function {
    public final int kind;
    public static final HourExtractor STEP_HOUR = new HourExtractor(0);
    public static final HourExtractor BLOOD_HOUR = new HourExtractor(1);

    public HourExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 0 reads steps and any other kind reads blood oxygen. The hour is taken in the
        // system default zone, so a sample at local 14:37 maps to 14.
        switch (this.kind) {
            case 0:
                return WatchMessageHandler.extractStepHour((StepSample) obj);
            default:
                return WatchMessageHandler.extractBloodHour((BloodOxSample) obj);
        }
    }
}
