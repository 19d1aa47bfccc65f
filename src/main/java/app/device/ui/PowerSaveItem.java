/*
 * List entry for sleep or background management, built like the background-running entry but using
 * the sleep-manager tips and PermissionUtil.sleepManagerComponents. loadText() fills the inherited
 * title, description and operateText, appending a tip picked by the lowercased manufacturer.
 * onOperate() tries the components listed for the manufacturer in order. If none starts, it falls
 * back to this app's details page and then to the general settings screen. Both methods use the
 * context of the owning SportPermissionFragment.
 */
package app.device.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.bririvan.hisport.R;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import items.PermissionItem;
import logging.AppLog;
import app.util.DateUtils;
import util.PermissionUtil;

public final class PowerSaveItem extends PermissionItem {

    /**
     * Owning list screen; it supplies the strings and the context used to start activities.
     */
    public final SportPermissionFragment fragment;

    public PowerSaveItem(SportPermissionFragment permissionFragment) {
        super();
        this.fragment = permissionFragment;
    }

    @Override
    public final void loadText() {
        String appName = this.fragment.getString(R.string.app_name);
        this.title = this.fragment.getString(R.string.permission_sport_powersave_title);

        Context context = this.fragment.getContext();
        String string = context.getString(R.string.setting_background_manager_tip);
        String string2 = context.getString(R.string.app_name);
        Locale.getDefault().getLanguage().toLowerCase();
        context.getString(R.string.smartisanos_setting_sleep_manager);


        // Assigned on every path through the switch, since the default branch sets it too.
        int strResId;
        // Unknown manufacturers get the generic tip.
        switch (Build.MANUFACTURER.toLowerCase()) {
            default:
                strResId = R.string.setting_background_manager_tip;
                break;
            case "smartisanos":
                strResId = R.string.smartisanos_setting_sleep_manager;
                break;
            case "xiaomi":
                strResId = R.string.xiaomi_setting_sleep_manager;
                break;
            case "letv":
                strResId = R.string.letv_setting_sleep_manager;
                break;
            case "samsung":
                strResId = R.string.samsung_setting_sleep_manager;
                break;
            case "oppo":
                strResId = R.string.oppo_setting_sleep_manager;
                break;
            case "huawei":
                strResId = R.string.huawei_setting_sleep_manager;
                break;
            case "vivo":
                strResId = R.string.vivo_setting_sleep_manager;
                break;
            case "lenovo":
                strResId = R.string.lenovo_setting_sleep_manager;
                break;
            case "oneplus":
                strResId = R.string.oneplus_setting_sleep_manager;
                break;
            case "meizu":
                strResId = R.string.meizu_setting_sleep_manager;
                break;

        }

        String string3 = context.getString(strResId);

        // An empty manufacturer-specific tip is replaced by the generic tip read above.
        if (TextUtils.isEmpty(string3)) {
            string3 = string;
        }
        // The tip is passed with the app name to DateUtils.format, and the result is appended to
        // the description without a separator.
        String setTipContent = DateUtils.format(string3, string2);


        this.description = this.fragment.getString(R.string.permission_sport_powersave_describe, appName) + setTipContent;
        this.operateText = this.fragment.getString(R.string.permission_sport_powersave_oprate);
    }

    @Override
    public final void onOperate() {
        Context context = this.fragment.getContext();
        boolean started = false;
        AppLog.debug("Util", "******************当前手机型号为：" + Build.MANUFACTURER);
        // Entries are matched against the manufacturer ignoring case, and a matching key's targets
        // are tried in list order.
        Iterator<Map.Entry<String, List<String>>> it = PermissionUtil.sleepManagerComponents.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, List<String>> next = it.next();
            String key = next.getKey();
            List<String> value = next.getValue();
            if (Build.MANUFACTURER.equalsIgnoreCase(key)) {
                for (String target : value) {
                    try {
                        // Entries with '/' are component names, the others are package names
                        Intent intent;
                        if (target.contains("/")) {
                            intent = new Intent();
                            // For this one manufacturer, the component intent also carries this
                            // package's name and label as extras.
                            if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
                                intent.putExtra("package_name", context.getPackageName());
                                intent.putExtra("package_label", context.getString(R.string.app_name));
                            }
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // A short form such as "a.b/.C" is expanded to package a.b and class
                            // a.b.C.
                            intent.setComponent(ComponentName.unflattenFromString(target));
                        } else {
                            intent = context.getPackageManager().getLaunchIntentForPackage(target);
                        }
                        context.startActivity(intent);
                        started = true;
                        // Only the first target that starts is used; an exception is logged and
                        // the next target is tried. The break leaves only the inner loop.
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }
        // started is still false here when no key matched, the list was empty or every target
        // threw.
        if (started) {
            return;
        }
        try {
            Intent intent2 = new Intent();
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent2.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent2.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent2);
        } catch (Exception e) {
            e.printStackTrace();
            // Used only when the details page cannot be started; a failure here propagates.
            Intent intent3 = new Intent("android.settings.SETTINGS");
            intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent3);
        }
    }
}
