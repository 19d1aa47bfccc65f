package check;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Whether the app may search for Bluetooth devices: the scan permission from Android 12, fine location before.
 */
public final class BluetoothCheck {
    public static boolean isBluetoothAvailable(Context context) {
        // Android 12 (API 31) and later need BLUETOOTH_SCAN to search; earlier versions need fine
        // location. Whether Bluetooth is switched on is not checked.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? Manifest.permission.BLUETOOTH_SCAN : Manifest.permission.ACCESS_FINE_LOCATION;
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
