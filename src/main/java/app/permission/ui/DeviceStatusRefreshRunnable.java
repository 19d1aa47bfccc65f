/*
 * Refreshes the settings screen in a fixed order, device status first and then the permission
 * rows, both through the fragment's owner.
 */
package app.permission.ui;

public final class DeviceStatusRefreshRunnable implements Runnable {

    public final DeviceSettingsFragment task;

    public DeviceStatusRefreshRunnable(DeviceSettingsFragment task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.owner.updateDeviceStatus();
        task.owner.updatePermissionViews();
    }
}
