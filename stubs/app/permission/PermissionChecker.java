package app.permission;

import android.app.AppOpsManager;
import android.content.Context;

import androidx.core.app.AppOpsManagerCompat;

/**
 * Stands for AndroidX AppOpsManagerCompat and its API 29 helpers, as the permission check in
 * app.pinyin.ViewFinder (PermissionChecker.checkSelfPermission) calls them.
 */
public final class PermissionChecker {
    /**
     * This calls noteProxyOpNoThrow, so a denied op comes back as a mode, where
     * AppOpsManagerCompat.noteProxyOp of the same name can throw SecurityException.
     */
    public static int noteProxyOp(Context context, String op, String packageName) {
        return AppOpsManagerCompat.noteProxyOpNoThrow(context, op, packageName);
    }

    public static final class TiramisuChecker {
        public static String permissionToOp(String permission) {
            return AppOpsManagerCompat.permissionToOp(permission);
        }
    }

    public static final class AppOpsHelper {
        public static AppOpsManager getAppOpsManager(Context context) {
            return context.getSystemService(AppOpsManager.class);
        }

        // A missing AppOpsManager counts as MODE_IGNORED.
        public static int checkOp(AppOpsManager appOpsManager, String op, int uid, String packageName) {
            return appOpsManager == null ? AppOpsManager.MODE_IGNORED : appOpsManager.checkOpNoThrow(op, uid, packageName);
        }

        public static String getOpPackageName(Context context) {
            return context.getOpPackageName();
        }
    }
}
