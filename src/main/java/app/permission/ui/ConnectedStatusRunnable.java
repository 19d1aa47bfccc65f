/*
 * Sets the device status label to the status_connected string. As a Runnable, it can be posted to
 * the thread that owns the views.
 */
package app.permission.ui;

import com.bririvan.hisport.R;

public final class ConnectedStatusRunnable implements Runnable {

    public final DeviceSettingsFragment task;

    @Override
    public void run() {
        task.owner.binding.tvStatus.setText(task.owner.getString(R.string.status_connected));
    }

    public ConnectedStatusRunnable(DeviceSettingsFragment task) {
        this.task = task;
    }
}
