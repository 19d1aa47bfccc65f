/*
 * Checks that the app's launcher intent opens HomeActivity and that its bottom navigation holds
 * three tabs that stay in step with the view pager in both directions.
 */
package com.bririvan.hisport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;


import com.bririvan.hisport.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Test
    public void launcherShowsThreeTabsThatSwitchThePager() throws Exception {
        MyApp app = (MyApp) testutil.AppRun.reset();
        // reset returns the same Application that MyApp keeps in its static instance field.
        assertSame(app, MyApp.instance);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        assertEquals(3, activity.binding.bottomNavigation.getMenu().size());
        assertEquals("Device", activity.binding.bottomNavigation.getMenu().getItem(2).getTitle().toString());

        activity.binding.bottomNavigation.setSelectedItemId(R.id.tab_device);
        // Selecting the Device tab moves the pager to index 2.
        assertEquals(2, activity.binding.viewPager.getCurrentItem());
        // Moving the pager to index 1 without animation makes the navigation select the Manager
        // tab.
        activity.binding.viewPager.setCurrentItem(1, false);
        assertEquals(R.id.tab_manager, activity.binding.bottomNavigation.getSelectedItemId());
    }
}
