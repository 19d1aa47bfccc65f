/*
 * Describes the background-running entry in the sport permission list and opens the matching
 * system screen when the user acts on it. loadText() fills the inherited title, description and
 * operateText fields from string resources, appending a power-manager tip chosen by the device
 * manufacturer. onOperate() looks up the manufacturer in PermissionUtil.powerManagerComponents and
 * tries each listed target in order. If none starts, it falls back to this app's details page and
 * then to the general settings screen. Both methods take their context from the owning
 * SportPermissionFragment, so the fragment must be attached when they run.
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

public final class BackgroundPermissionItem extends PermissionItem {

    /**
     * Owning list screen; it supplies the strings and the context used to start activities.
     */
    public final SportPermissionFragment fragment;

    public BackgroundPermissionItem(SportPermissionFragment permissionFragment) {
        super();
        fragment = permissionFragment;
    }

    @Override
    public final void loadText() {
        String appName = fragment.getString(R.string.app_name);
        title = fragment.getString(R.string.permission_sport_background_title);
        Context context = fragment.getContext();
        String tips = context.getString(R.string.setting_power_manager_tip);
        String string2 = context.getString(R.string.app_name);
        Locale.getDefault().getLanguage().toLowerCase();
        context.getString(R.string.smartisanos_setting_sleep_manager);


        int strResId;
        // Matching is done on the lowercased manufacturer, so a reported value of "ABC" would
        // select a case "abc". The position of default does not matter; it is taken only when no
        // case matches.
        switch (Build.MANUFACTURER.toLowerCase()) {
            // Unknown manufacturers get the generic tip.
            default:
                strResId = R.string.setting_power_manager_tip;
                break;
            case "smartisanos":
                strResId = R.string.smartisanos_setting_power_manager;
                break;
            case "xiaomi":
                strResId = R.string.xiaomi_setting_power_manager;
                break;
            case "letv":
                strResId = R.string.letv_setting_power_manager;
                break;
            case "samsung":
                strResId = R.string.samsung_setting_power_manager;
                break;
            case "oppo":
                strResId = R.string.oppo_setting_power_manager;
                break;
            case "huawei":
                strResId = R.string.huawei_setting_power_manager;
                break;
            case "vivo":
                strResId = R.string.vivo_setting_power_manager;
                break;
            case "lenovo":
                strResId = R.string.lenovo_setting_power_manager;
                break;
            case "oneplus":
                strResId = R.string.oneplus_setting_power_manager;
                break;
            case "meizu":
                strResId = R.string.meizu_setting_power_manager;
                break;

        }


        String string = context.getString(strResId);

        // An empty manufacturer-specific tip is replaced by the generic tip read above.
        if (TextUtils.isEmpty(string)) {
            string = tips;
        }

        // The chosen tip is passed with the app name to DateUtils.format, and the result is
        // appended directly after the localized description with no separator.
        String setText = DateUtils.format(string, string2);

        description = fragment.getString(R.string.permission_sport_background_describe, appName) + setText;
        operateText = fragment.getString(R.string.permission_sport_background_operate);
    }

    @Override
    public final void onOperate() {
        Context context = fragment.getContext();
        boolean started = false;
        AppLog.debug("Util", "******************当前手机型号为：" + Build.MANUFACTURER);
        // Only entries whose key equals the manufacturer, ignoring case, are tried, and their
        // targets are attempted in list order.
        Iterator<Map.Entry<String, List<String>>> it = PermissionUtil.powerManagerComponents.entrySet().iterator();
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
                            // A new task is needed when starting from a context that may not be an
                            // activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // unflattenFromString expands a short form such as "a.b/.C" to package
                            // a.b and class a.b.C.
                            intent.setComponent(ComponentName.unflattenFromString(target));
                        } else {
                            intent = context.getPackageManager().getLaunchIntentForPackage(target);
                        }
                        context.startActivity(intent);
                        started = true;
                        // The first target that starts ends this list. Any exception from building
                        // or starting an intent is logged and the next target is tried; the break
                        // leaves only the inner loop.
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // started is still false here when no key matched, the matching list was empty or every
        // target threw.
        if (started) {
            return;
        }
        try {
            Intent intent2 = new Intent();
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // This app's own details page, addressed by a package URI built from the package name.
            intent2.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent2.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent2);
        } catch (Exception e) {
            e.printStackTrace();
            // Last resort when the details page cannot be started; an exception here is not
            // caught.
            Intent intent3 = new Intent("android.settings.SETTINGS");
            intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent3);
        }
    }
}
