// Stands for RxPermissions (not served here): asks for
// runtime permissions through the activity's ActivityResultRegistry (RequestMultiplePermissions, i.e.
// Activity.requestPermissions) and emits a result for each permission, or one for a group.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;

public class RxPermissions {
    /** The value a request is composed onto (Observable.just(TRIGGER).compose(...)). */
    public static final Object TRIGGER = new Object();
    private static final AtomicInteger KEYS = new AtomicInteger();
    private final Supplier<FragmentActivity> host;

    public RxPermissions(FragmentActivity activity) {
        host = () -> activity;
    }

    public RxPermissions(Fragment fragment) {
        host = fragment::requireActivity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(host.get(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** One combined result for the permissions: granted only if all are. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return Observable.just(TRIGGER).compose(ensureEachCombined(permissions));
    }

    /** Turns each upstream value into one combined request of the permissions. */
    public <T> ObservableTransformer<T, Permission> ensureEachCombined(String... permissions) {
        return upstream -> upstream.flatMap(trigger -> requestEach(permissions).toList().map(results -> {
            boolean granted = true, rationale = false;
            StringBuilder names = new StringBuilder();
            for (Permission r : results) {
                granted &= r.granted;
                rationale |= r.shouldShowRequestPermissionRationale;
                names.append(names.length() == 0 ? "" : ", ").append(r.name);
            }
            return new Permission(names.toString(), granted, rationale);
        }).toObservable());
    }

    /** One result per permission, in the order asked, once the user has answered. */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.create(emitter -> {
            FragmentActivity activity = host.get();
            List<String> ask = new ArrayList<>();
            for (String p : permissions) if (!isGranted(p)) ask.add(p);
            // With no permissions given, this completes without a result, and the combined request
            // gives one granted result with an empty name. RxPermissions instead throws
            // IllegalArgumentException.
            if (ask.isEmpty()) {
                for (String p : permissions) emitter.onNext(new Permission(p, true, false));
                emitter.onComplete();
                return;
            }
            List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
            launcher.add(activity.getActivityResultRegistry().register("rxpermission#" + KEYS.incrementAndGet(),
                    new ActivityResultContracts.RequestMultiplePermissions(), answers -> {
                        launcher.get(0).unregister();
                        for (String p : permissions) {
                            boolean granted = !ask.contains(p) || Boolean.TRUE.equals(answers.get(p));
                            emitter.onNext(new Permission(p, granted,
                                    !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, p)));
                        }
                        emitter.onComplete();
                    }));
            launcher.get(0).launch(ask.toArray(new String[0]));
        });
    }
}
