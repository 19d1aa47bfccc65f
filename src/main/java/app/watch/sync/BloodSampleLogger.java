/*
 * Prints the timestamp and value of each BloodOxSample it is given, as a Consumer for
 * List.forEach.
 */
package app.watch.sync;

import entity.BloodOxSample;

import java.util.function.Consumer;

public final class BloodSampleLogger implements Consumer {
    public final int kind;
    public static final BloodSampleLogger LOGGER = new BloodSampleLogger(0);
    /**
     * Both instances print the same text, and only the kind field differs.
     */
    public static final BloodSampleLogger DETAILED_LOGGER = new BloodSampleLogger(1);

    public BloodSampleLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        // Any kind other than 0 takes the default branch. Both branches cast obj to BloodOxSample,
        // so any other element type throws ClassCastException.
        switch (this.kind) {
            case 0:
                BloodOxSample bloodOxSample = (BloodOxSample) obj;
                int i = WatchMessageHandler.DEFAULT_VALUE;
                System.out.println(" Timestamp: " + bloodOxSample.time + " Value: " + bloodOxSample.value);
                return;
            default:
                BloodOxSample bloodOxSample2 = (BloodOxSample) obj;
                System.out.println(" Timestamp: " + bloodOxSample2.time + " Value: " + bloodOxSample2.value);
                return;
        }
    }
}
