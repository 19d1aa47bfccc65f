/*
 * List entry for battery optimization: it shows whether the app is still optimized and, if so,
 * asks the system to exempt it. loadText() and onOperate() make the same check, which exists only
 * from API 23, so earlier releases are treated as already exempt.
 */
package app.device.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.bririvan.hisport.R;

import items.PermissionItem;
import toast.ToastUtils;
import util.PermissionUtil;

public final class BatteryOptimizeItem extends PermissionItem {

    public final SportPermissionFragment fragment;

    public BatteryOptimizeItem(SportPermissionFragment permissionFragment) {
        super();
        fragment = permissionFragment;
    }

    @Override
    public final void loadText() {
        String appName = fragment.getString(R.string.app_name);
        title = fragment.getString(R.string.permission_sport_battery_optimized_title);
        description = fragment.getString(R.string.permission_sport_battery_optimized_describe, appName);

        // Operate text 1 appears only on API 23+ while the app is still optimized; older releases
        // and already exempt apps get text 2, the same text that onOperate() toasts.
        int operateRes = Build.VERSION.SDK_INT >= 23 && !PermissionUtil.isIgnoringBatteryOptimizations(fragment.getContext()) ? R.string.permission_sport_battery_optimized_operate_1 : R.string.permission_sport_battery_optimized_operate_2;
        operateText = fragment.getString(operateRes);
    }

    @Override
    public final void onOperate() {
        // Starting at true sends devices below API 23 to the toast branch, because the check is
        // not available there.
        boolean ignoring = true;
        if (Build.VERSION.SDK_INT >= 23) {
            ignoring = PermissionUtil.isIgnoringBatteryOptimizations(fragment.getActivity().getApplicationContext());
        }

        if (ignoring) {
            ToastUtils.showRes(R.string.permission_sport_battery_optimized_operate_2);
        } else if (Build.VERSION.SDK_INT >= 23) {
            Context context = fragment.getContext();
            try {
                // The system request dialog targets this package through a package URI; if it
                // cannot be started, the failure is only logged.
                Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
