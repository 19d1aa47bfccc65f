/*
 * Starts a generic host screen for any fragment named by its class, builds that fragment on first
 * creation only, and ties the screen's lifetime to a bus event. launchFragment packs the class
 * name and argument bundle into the intent. onCreate reads both back to create the fragment, then
 * subscribes to the bus. The subscription finishes the screen when an event carries the same class
 * name, and onDestroy drops it again.
 */
package com.bririvan.hisport.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.blankj.rxbus.RxBus;
import com.bririvan.hisport.R;

/**
 * Hosts one sub-screen: the fragment named by its intent, with the arguments given with it. It
 * finishes when the bus tag KYE_FINISH_ACTIVITY_BY_FRAGMENT names that fragment.
 */
public class ContentActivity extends AppCompatActivity {
    private static final String KEY_FRAGMENT = "KEY_FRAGMENT";
    private static final String KEY_ARGUMENTS = "KEY_ARGUMENTS";

    public static void launchFragment(Context context, String fragmentClassName, Bundle arguments) {
        Intent intent = new Intent(context, ContentActivity.class)
                .putExtra(KEY_FRAGMENT, fragmentClassName)
                .putExtra(KEY_ARGUMENTS, arguments);
        // A context that is not an Activity, such as the application, has no task of its own, so
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        // After recreation, as on rotation, the fragment manager restores the fragment itself, so
        // adding one here again would stack a second copy.
        if (savedInstanceState == null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), getIntent().getStringExtra(KEY_FRAGMENT));
            // The bundle is null when launchFragment was given none, and arguments must be set
            // before the fragment is attached.
            fragment.setArguments(getIntent().getBundleExtra(KEY_ARGUMENTS));
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_container, fragment).commitNow();
        }
        // A screen that another one closes is named by its fragment's class in the event.
        RxBus.getDefault().subscribe(this, "KYE_FINISH_ACTIVITY_BY_FRAGMENT", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String fragmentClassName) {
                // Any host showing the same fragment class matches, so one event finishes every
                // such screen.
                if (fragmentClassName.equals(getIntent().getStringExtra(KEY_FRAGMENT))) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Drops the subscription keyed by this activity so later events no longer reach a
        // destroyed screen.
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
