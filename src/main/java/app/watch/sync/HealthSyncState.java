/*
 * Holds the shared state for live heart-rate and blood-oxygen readings: the time of the last
 * reading, the running max and min, and the Timer whose pending task saves the summary.
 */
package app.watch.sync;

import android.app.Application;

import java.util.Timer;

public final class HealthSyncState {
    public static HealthSyncState instance;
    public Application application;
    public long lastReceiveTime;
    public int maxValue;
    /**
     * 0 stands for no reading yet, and the update code treats it that way.
     */
    public int minValue;
    public Timer timer;

    public HealthSyncState() {
        new WatchMessageHandler(this);
    }

    /**
     * Creates the single instance lazily and takes the class lock only while the field is still
     * null.
     */
    public static HealthSyncState getInstance() {
        if (instance == null) {
            synchronized (HealthSyncState.class) {
                if (instance == null) {
                    instance = new HealthSyncState();
                }
            }
        }
        return instance;
    }
}
