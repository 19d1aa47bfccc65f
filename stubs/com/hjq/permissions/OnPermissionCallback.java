// Stands for XXPermissions' OnPermissionCallback (com.github.getActivity:XXPermissions, not served here).
package com.hjq.permissions;

import java.util.List;

/**
 * Unlike XXPermissions, onDenied has no default body here.
 */
public interface OnPermissionCallback {
    /** The permissions granted; allGranted when none was denied. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** The permissions denied; doNotAskAgain when the system will no longer ask for one of them. */
    void onDenied(List<String> permissions, boolean doNotAskAgain);
}
