/*
 * Builds the main screen from a three-page ViewPager2 kept in step with a bottom navigation bar in
 * both directions, then asks for READ_PHONE_STATE and relinks a stored watch. Swiping checks the
 * menu item at the new position, and tapping an item moves the pager to that item's index. The
 * permission answer is handed to a DispatchAdapter around PermissionResultCallback.
 * onPermissionChecked then reads the stored device from WatchDataSync and starts a HealthManager
 * connect only if no link is up.
 */
package com.bririvan.hisport.ui.activity;

import com.tbruyelle.rxpermissions3.RxPermissions;
import android.Manifest;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bririvan.hisport.R;

import app.databinding.MainBinding;
import app.permission.ui.DeviceSettingsFragment;
import app.permission.ui.HealthFragment;
import app.permission.ui.ManagerFragment;
import app.room.DispatchAdapter;
import device.HealthManager;
import model.BleDeviceInfo;
import watch.sync.WatchDataSync;

/**
 * The launcher screen: three pages in a pager, switched by the bottom navigation. At start it asks
 * for the phone state; once that is answered, it links the bound watch again.
 */
public class HomeActivity extends AppCompatActivity {
    /**
     * The array order is the page index and must match the order of the bottom menu items, because
     * both listeners map by position.
     */
    private static final String[] PAGES = {
            HealthFragment.class.getName(),
            ManagerFragment.class.getName(),
            DeviceSettingsFragment.class.getName(),
    };

    public MainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        binding = new MainBinding(findViewById(R.id.root), findViewById(R.id.bottom_navigation),
                findViewById(R.id.view_pager));
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Pages are built from their class names through the fragment factory, so each
                // page class needs a public no-argument constructor.
                return getSupportFragmentManager().getFragmentFactory()
                        .instantiate(getClassLoader(), PAGES[position]);
            }

            @Override
            public int getItemCount() {
                return PAGES.length;
            }
        });
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the highlighted tab in step when the user swipes between pages.
                binding.bottomNavigation.getMenu().getItem(position).setChecked(true);
            }
        });
        binding.bottomNavigation.setOnNavigationItemSelectedListener(item -> {
            // The tapped item is matched by identity against each menu position, so an item beyond
            // the last page moves nothing.
            for (int i = 0; i < PAGES.length; i++) {
                if (binding.bottomNavigation.getMenu().getItem(i) == item) {
                    // Passing false jumps straight to the page instead of scrolling through the
                    // pages in between.
                    binding.viewPager.setCurrentItem(i, false);
                }
            }
            // Returning true lets the navigation bar show the tapped item as selected.
            return true;
        });
        new RxPermissions(this).requestEach(Manifest.permission.READ_PHONE_STATE)
                .subscribe(new DispatchAdapter(new PermissionResultCallback(this)));
    }

    /** Called after the phone-state request is answered, granted or not. */
    public void onPermissionChecked() {
        BleDeviceInfo device = WatchDataSync.getInstance().deviceInfo;
        HealthManager manager = HealthManager.getInstance();
        // Skips when no watch was ever stored or a link is already up, so recreating this activity
        // while linked does not start a second connection.
        if (device != null && !manager.isConnected()) {
            // The stored address and name are copied onto the manager before connect; these are
            // the same fields the scanner matches a found device against and sets.
            manager.mac = device.address;
            manager.deviceName = device.name;
            // The value is the timeout handed to connect, the same kind of value the scanner
            // passes on.
            manager.connect(10000);
        }
    }

    /** What the phone-state result works on (see DispatchAdapter.accept). */
    public static final class PermissionResultCallback {
        /**
         * Holds the activity so that the permission result can call back into it.
         */
        public final HomeActivity this$0;

        PermissionResultCallback(HomeActivity activity) {
            this$0 = activity;
        }
    }
}
