// Stands for RxPermissions' Permission under its R8 name (package d8; not served here): the same result
// as rxpermission.PermissionResult, read by the fields a (name), b (granted) and c
// (shouldShowRequestPermissionRationale). Every result the stand-in emits is one of these.
package d8;

import rxpermission.PermissionResult;

public final class b_2 extends PermissionResult {
    public final String a;
    public final boolean b;
    public final boolean c;

    public b_2(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        super(name, granted, shouldShowRequestPermissionRationale);
        a = name;
        b = granted;
        c = shouldShowRequestPermissionRationale;
    }
}
