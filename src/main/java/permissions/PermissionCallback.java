/*
 * Receives the outcome of a permission request made through PermissionHelper.
 */
package permissions;

public interface PermissionCallback {

	void onGranted();

	void onDenied();
}
