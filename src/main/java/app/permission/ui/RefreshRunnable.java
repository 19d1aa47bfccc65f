/*
 * Reloads the stored blood, heart and step values when HealthFragment posts it, 1000 ms after
 * connection ordinal 0 or 3.
 */
package app.permission.ui;

import app.viewmodel.HealthDataViewModel;

public final class RefreshRunnable implements Runnable {
    public final HealthFragment host;

    @Override
    public final void run() {
        ((HealthDataViewModel) host.viewModel).loadLastBlood();
        ((HealthDataViewModel) host.viewModel).loadLastHeart();
        ((HealthDataViewModel) host.viewModel).loadLastStep();
    }

    public RefreshRunnable(HealthFragment host) {
        this.host = host;
    }
}
