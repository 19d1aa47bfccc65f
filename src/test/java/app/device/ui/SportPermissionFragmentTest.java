/*
 * Checks the background-running guide reached from the Device tab, whose four rows each start a
 * settings page, on a maker listed in PermissionUtil and on one that is not. openGuide must run
 * first, since it resets the app and sets the app and rows fields the helpers read.
 */
package app.device.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bririvan.hisport.R;
import com.bririvan.hisport.base.ContentActivity;
import com.bririvan.hisport.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import testutil.AppRun;

/**
 * The tall screen lets all four rows be laid out, since RecyclerView keeps children only for rows
 * on screen and the count and getChildAt rely on that.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class SportPermissionFragmentTest {
    private Application app;
    private RecyclerView rows;

    private RecyclerView openGuide() throws Exception {
        app = AppRun.reset();
        HomeActivity home = AppRun.start();
        home.binding.bottomNavigation.setSelectedItemId(R.id.tab_device);
        AppRun.idle();
        AppRun.tap(home, R.id.cl_back_protect);
        ContentActivity guide = AppRun.openStarted();
        rows = guide.findViewById(R.id.rv_sport_permission);
        // Clears the starts made while opening the guide so operate returns only the page a row
        // started.
        shadowOf(app).clearNextStartedActivities();
        assertEquals(4, rows.getChildCount());
        return rows;
    }

    private TextView row(int index, int id) {
        return rows.getChildAt(index).findViewById(id);
    }

    /** Taps the row's action and returns the page it started. */
    private Intent operate(int index) {
        row(index, R.id.tv_permission_operation).performClick();
        AppRun.idle();
        // Null when the tap started nothing.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void onAKnownMakerEachRowOpensItsPageAndTheBatteryRowFollowsTheState() throws Exception {
        // This maker is a key in PermissionUtil's maps, so rows 2 and 3 open the first component
        // of its power-manager and power-save lists.
        ShadowBuild.setManufacturer("Xiaomi");
        openGuide();
        Intent overlay = operate(0);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        assertEquals("package:" + app.getPackageName(), overlay.getDataString());

        assertEquals(app.getString(R.string.permission_sport_battery_optimized_operate_1), row(1, R.id.tv_permission_operation).getText().toString());
        Intent battery = operate(1);
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, battery.getAction());
        assertEquals("package:" + app.getPackageName(), battery.getDataString());
        // Once the system reports the exemption, advancing the main looper 500 ms is enough for
        // the row to show the done text.
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        String done = app.getString(R.string.permission_sport_battery_optimized_operate_2);
        assertEquals(done, row(1, R.id.tv_permission_operation).getText().toString());
        // An exempt app's battery row starts nothing and only repeats the done text as a toast.
        assertNull(operate(1));
        assertEquals(done, ShadowToast.getTextOfLatestToast());

        assertTrue(row(2, R.id.tv_permission_describe).getText().toString().endsWith(app.getString(R.string.xiaomi_setting_power_manager, "HiSport")));
        assertEquals("com.miui.securitycenter/com.miui.permcenter.autostart.AutoStartManagementActivity", operate(2).getComponent().flattenToString());
        Intent powerSave = operate(3);
        // The short form keeps the leading '.' of PermissionUtil's entry, and the page also gets
        // this app's package as package_name.
        assertEquals("com.miui.powerkeeper/.ui.HiddenAppsConfigActivity", powerSave.getComponent().flattenToShortString());
        assertEquals(app.getPackageName(), powerSave.getStringExtra("package_name"));
    }

    @Test
    public void elsewhereTheRowsGiveTheGenericTipAndOpenTheAppDetailsElseSettings() throws Exception {
        // This maker has no key in the maps, so the describe text ends with the generic tip and
        // the row opens the app's own details page.
        ShadowBuild.setManufacturer("Google");
        openGuide();
        assertTrue(row(2, R.id.tv_permission_describe).getText().toString().endsWith(app.getString(R.string.setting_power_manager_tip, "HiSport")));
        Intent details = operate(2);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:" + app.getPackageName(), details.getDataString());

        // Without an app-details page, the power-save row opens the settings.
        shadowOf(app).checkActivities(true);
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "Settings";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_SETTINGS), settings);
        assertEquals(Settings.ACTION_SETTINGS, operate(3).getAction());
    }
}
