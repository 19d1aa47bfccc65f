// Part of the RxPermissions stand-in (its ensureEachCombined transformer; not served here): turns each
// trigger value into one combined request of the permissions.
package permissions;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import rxpermission.PermissionHelper;
import rxpermission.PermissionResult;

public final class PermissionRequestAction implements ObservableTransformer<Object, PermissionResult> {
    private final PermissionHelper helper;
    private final String[] permissions;

    public PermissionRequestAction(PermissionHelper helper, String[] permissions) {
        this.helper = helper;
        this.permissions = permissions;
    }

    @Override
    public ObservableSource<PermissionResult> apply(Observable<Object> upstream) {
        return upstream.flatMap(trigger -> helper.requestEach(permissions).toList().map(results -> {
            boolean granted = true, rationale = false;
            StringBuilder names = new StringBuilder();
            for (PermissionResult r : results) {
                granted &= r.granted;
                rationale |= r.shouldShowRequestPermissionRationale;
                names.append(names.length() == 0 ? "" : ", ").append(r.name);
            }
            return new d8.b_2(names.toString(), granted, rationale);
        }).toObservable());
    }
}
