/*
 * Answers whether runtime permissions are granted and whether notifications may be posted, each by
 * asking the platform through ContextCompat or NotificationManagerCompat; nothing is requested
 * here.
 */
package permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import notification.NotificationUtils;

/** Permission checks for the Device tab's banners. */
public final class PermissionUtils {
    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Same check as isGranted, since an Activity is a Context.
     */
    public static boolean isPermissionGranted(Activity activity, String permission) {
        return isGranted(activity, permission);
    }

    /** The phone-state permissions the watch's call features ask for. */
    public static boolean isPhoneStateGranted(Context context) {
        // True only when all three are granted; the && chain stops at the first one denied.
        return isGranted(context, Manifest.permission.READ_PHONE_STATE) && isGranted(context, Manifest.permission.READ_CALL_LOG)
                && isGranted(context, Manifest.permission.ANSWER_PHONE_CALLS);
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationUtils.isNotificationEnabled(context);
    }
}
