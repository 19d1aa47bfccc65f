/*
 * Two maps are filled once in the static block, keyed by maker name in lowercase, so a lookup
 * needs a lowercased name that matches exactly. Each list puts full components ("package/class",
 * where a class starting with '.' is relative to the package) before a bare package name. The
 * battery check asks PowerManager directly and does not use the maps.
 */
package util;

import android.content.Context;
import android.os.PowerManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Per-maker settings pages for keeping the app running: the auto-start / power manager and the
 * power-save (sleep) whitelist. An entry with '/' is a component, otherwise a package to launch.
 */
public final class PermissionUtil {
    /**
     * Auto-start pages by maker; both maps have the same ten maker keys.
     */
    public static final HashMap<String, List<String>> powerManagerComponents = new HashMap<>();
    /**
     * Power-save whitelist pages by maker, laid out the same way as powerManagerComponents.
     */
    public static final HashMap<String, List<String>> sleepManagerComponents = new HashMap<>();

    static {
        // Every list in this map has one or two components followed by a single package, and in
        // one entry that package differs from the component's own package.
        powerManagerComponents.put("xiaomi", Arrays.asList("com.miui.securitycenter/com.miui.permcenter.autostart.AutoStartManagementActivity", "com.miui.securitycenter"));
        powerManagerComponents.put("huawei", Arrays.asList("com.huawei.systemmanager/.startupmgr.ui.StartupNormalAppListActivity", "com.huawei.systemmanager/.optimize.process.ProtectActivity", "com.huawei.systemmanager"));
        powerManagerComponents.put("oppo", Arrays.asList("com.coloros.safecenter/.startupapp.StartupAppListActivity", "com.oppo.safe/.permission.startup.StartupAppListActivity", "com.coloros.safecenter"));
        powerManagerComponents.put("vivo", Arrays.asList("com.vivo.permissionmanager/.activity.BgStartUpManagerActivity", "com.iqoo.secure"));
        powerManagerComponents.put("samsung", Arrays.asList("com.samsung.android.sm_cn/com.samsung.android.sm.ui.ram.AutoRunActivity", "com.samsung.android.sm_cn"));
        powerManagerComponents.put("meizu", Arrays.asList("com.meizu.safe/.permission.SmartBGActivity", "com.meizu.safe"));
        powerManagerComponents.put("letv", Arrays.asList("com.letv.android.letvsafe/.AutobootManageActivity", "com.letv.android.letvsafe"));
        powerManagerComponents.put("lenovo", Arrays.asList("com.lenovo.security/.purebackground.PureBackgroundActivity", "com.lenovo.security"));
        powerManagerComponents.put("oneplus", Arrays.asList("com.oneplus.security/.chainlaunch.view.ChainLaunchAppListActivity", "com.oneplus.security"));
        powerManagerComponents.put("smartisanos", Arrays.asList("com.smartisanos.security/.invokeHistory.InvokeHistoryActivity", "com.smartisanos.security"));

        sleepManagerComponents.put("xiaomi", Arrays.asList("com.miui.powerkeeper/.ui.HiddenAppsConfigActivity", "com.miui.powerkeeper"));
        sleepManagerComponents.put("huawei", Arrays.asList("com.huawei.systemmanager/.power.ui.HwPowerManagerActivity", "com.huawei.systemmanager"));
        sleepManagerComponents.put("oppo", Arrays.asList("com.coloros.oppoguardelf/com.coloros.powermanager.fuelgaue.PowerUsageModelActivity", "com.coloros.oppoguardelf"));
        sleepManagerComponents.put("vivo", Arrays.asList("com.iqoo.powersaving/.PowerSavingManagerActivity", "com.iqoo.powersaving"));
        sleepManagerComponents.put("samsung", Arrays.asList("com.samsung.android.lool/com.samsung.android.sm.ui.battery.BatteryActivity", "com.samsung.android.lool"));
        sleepManagerComponents.put("meizu", Arrays.asList("com.meizu.safe/.powerui.PowerAppPermissionActivity", "com.meizu.safe"));
        sleepManagerComponents.put("letv", Arrays.asList("com.letv.android.letvsafe/.BackgroundAppManageActivity", "com.letv.android.letvsafe"));
        // The '$' marks a nested class in the component's class name.
        sleepManagerComponents.put("lenovo", Arrays.asList("com.lenovo.powersetting/.ui.Settings$HighPowerApplicationsActivity", "com.lenovo.powersetting"));
        // Two makers list only a package here, with no component.
        sleepManagerComponents.put("oneplus", Arrays.asList("com.oneplus.security"));
        sleepManagerComponents.put("smartisanos", Arrays.asList("com.smartisanos.security"));
    }

    /** Whether the system already exempts this app from battery optimisation (Doze). */
    public static boolean isIgnoringBatteryOptimizations(Context context) {
        PowerManager manager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A missing PowerManager counts as not exempt.
        return manager != null && manager.isIgnoringBatteryOptimizations(context.getPackageName());
    }
}
