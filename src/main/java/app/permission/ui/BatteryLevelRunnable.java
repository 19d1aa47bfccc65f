/*
 * Shows a battery level on the device settings screen. It writes the level as a percentage and
 * loads one of five battery icons through Glide, chosen by 20-point bands.
 */
package app.permission.ui;

import com.bumptech.glide.Glide;
import com.bririvan.hisport.R;
import logging.AppLog;

public final class BatteryLevelRunnable implements Runnable {

    public final String level;
    public final DeviceSettingsFragment holder;

    public BatteryLevelRunnable(DeviceSettingsFragment holder, String level) {
        this.holder = holder;
        this.level = level;
    }

    @Override
    public void run() {
        String TAG = DeviceSettingsFragment.TAG;
        AppLog.log(TAG, "电量" + level);
        int value = 0;
        holder.owner.binding.tvBattery.setText(level + "%");
        // The text is set before parsing, so a non-numeric level still appears on screen, and then
        // parseInt throws NumberFormatException.
        value = Integer.parseInt(level);
        // Lower bounds are inclusive: 19 gives icon 1, 20 gives icon 2, 55 gives icon 3, and 80 or
        // more gives icon 5.
        if (value < 20) {
            Glide.with(holder.owner.fragmentManager).load(R.drawable.icon_battery1).into(holder.owner.binding.ivBattery);
        } else if (value < 40) {
            Glide.with(holder.owner.fragmentManager).load(R.drawable.icon_battery2).into(holder.owner.binding.ivBattery);
        } else if (value < 60) {
            Glide.with(holder.owner.fragmentManager).load(R.drawable.icon_battery3).into(holder.owner.binding.ivBattery);
        } else if (value < 80) {
            Glide.with(holder.owner.fragmentManager).load(R.drawable.icon_battery4).into(holder.owner.binding.ivBattery);
        } else {
            Glide.with(holder.owner.fragmentManager).load(R.drawable.icon_battery5).into(holder.owner.binding.ivBattery);
        }
    }
}
