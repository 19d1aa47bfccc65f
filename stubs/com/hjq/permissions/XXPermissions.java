// Stands for XXPermissions (com.github.getActivity:XXPermissions, not served here): asks for the listed
// runtime permissions through the activity's ActivityResultRegistry (RequestMultiplePermissions, i.e.
// Activity.requestPermissions) and tells the callback, if any, what was granted and denied.
package com.hjq.permissions;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {
    private static final AtomicInteger KEYS = new AtomicInteger();
    private final ComponentActivity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(ComponentActivity activity) {
        this.activity = activity;
    }

    /** The context must be, or wrap, the requesting activity. */
    public static XXPermissions with(Context context) {
        while (!(context instanceof ComponentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof ComponentActivity)) throw new IllegalArgumentException("XXPermissions needs an activity");
        return new XXPermissions((ComponentActivity) context);
    }

    public XXPermissions permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> ask = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) ask.add(p);
        }
        if (ask.isEmpty()) {
            if (callback != null) callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
        launcher.add(activity.getActivityResultRegistry().register("xxpermissions#" + KEYS.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), answers -> {
                    launcher.get(0).unregister();
                    if (callback == null) return;
                    List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
                    boolean never = false;
                    for (String p : permissions) {
                        if (!ask.contains(p) || Boolean.TRUE.equals(answers.get(p))) {
                            granted.add(p);
                        } else {
                            denied.add(p);
                            never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
                        }
                    }
                    if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
                    if (!denied.isEmpty()) callback.onDenied(denied, never);
                }));
        // Every permission goes through the runtime request dialog here. The library instead sends
        // special permissions, such as drawing over other apps, to their system settings page.
        launcher.get(0).launch(ask.toArray(new String[0]));
    }
}
