// Stands for RxPermissions' Permission (com.tbruyelle.rxpermissions3, not served here): the outcome of
// one permission request (or of a group, combined).
package rxpermission;

public class PermissionResult {
    public final String name;
    public final boolean granted;
    /** Denied, but the system would still show the request again ("don't ask again" not chosen). */
    public final boolean shouldShowRequestPermissionRationale;

    public PermissionResult(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
