/*
 * Runs on the UI thread to show an RxBus heart-rate value: positive as given, otherwise "0"; value
 * must parse as an int.
 */
package app.permission.ui;

import databinding.HealthBinding;

public final class HeartRateUpdater implements Runnable {
    public final HealthFragment host;
    public final String value;

    @Override
    public final void run() {
        ((HealthBinding) host.binding).tvHeartRate.setText((Integer.parseInt(value) > 0) ? value : "0");
    }

    public HeartRateUpdater(HealthFragment host, String value) {
        this.host = host;
        this.value = value;
    }
}
