/*
 * Sends the result of a permission request to callback as a single granted or denied call. Only
 * the result with request code 10086 is handled. The request with that code must be made through
 * this fragment for its result to arrive here.
 */
package fragment;

import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import permissions.PermissionCallback;

/** A screen asking for permissions through permissions.PermissionHelper: the answer (code 10086) goes to callback. */
public class PermissionFragment extends Fragment {
    public PermissionCallback callback;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes, or a null callback, are ignored after the superclass has handled
        // them.
        if (requestCode != 10086 || callback == null) return;
        // One refusal is enough for a single onDenied call. An empty grantResults array skips the
        // loop and goes on to onGranted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                callback.onDenied();
                return;
            }
        }
        callback.onGranted();
    }
}
