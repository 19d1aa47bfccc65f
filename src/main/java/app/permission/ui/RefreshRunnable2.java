package app.permission.ui;

/**
 * Refreshes the device status first and then the permission banners.
 */
public final class RefreshRunnable2 implements Runnable {

    public final DeviceSettingsFragment task;

    public RefreshRunnable2(DeviceSettingsFragment task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.owner.updateDeviceStatus();
        task.owner.updatePermissionViews();
    }
}
