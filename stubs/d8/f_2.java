// Stands for RxPermissions under its R8 name (package d8; not served here): rxpermission.PermissionHelper,
// with d = requestEach.
package d8;

import androidx.fragment.app.FragmentActivity;

import rxpermission.PermissionHelper;
import rxpermission.PermissionRequest;
import rxpermission.PermissionResult;

public final class f_2 extends PermissionHelper {
    public f_2(FragmentActivity activity) {
        super(activity);
    }

    public PermissionRequest<PermissionResult> d(String... permissions) {
        return new PermissionRequest<>(requestEach(permissions));
    }
}
