/*
 * Runs on the UI thread to show an RxBus blood-oxygen value: positive as given, otherwise "0";
 * value must parse as an int.
 */
package app.permission.ui;

import databinding.HealthBinding;

public final class RateTextUpdater implements Runnable {
    public final HealthFragment host;
    public final String value;

    @Override
    public final void run() {
        ((HealthBinding) host.binding).tvBloodO2.setText((Integer.parseInt(value) > 0) ? value : "0");
    }

    public RateTextUpdater(HealthFragment host, String value) {
        this.host = host;
        this.value = value;
    }
}
