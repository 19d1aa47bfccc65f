/*
 * Checks the Manager tab's device commands under Robolectric against a WatchStandIn. With a watch,
 * the find command rings it without asking. Power off, restart and reset each need a confirmation
 * popup, and the watch drops the link after each one. The helper therefore reconnects before every
 * command. Without a watch, find, reset and contacts only toast.
 */
package app.permission.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.bririvan.hisport.R;
import com.bririvan.hisport.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import device.HealthManager;
import standin.watch.WatchStandIn;
import testutil.AppRun;

@RunWith(RobolectricTestRunner.class)
public class ManagerCommandsTest {
    private static HomeActivity managerTab() {
        HomeActivity home = AppRun.start();
        // Selects the Manager tab and lets the switch finish before returning.
        home.binding.bottomNavigation.setSelectedItemId(R.id.tab_manager);
        AppRun.idle();
        return home;
    }

    private static void popupTap(int id) {
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
        // Lets the click's result run before the caller checks the watch.
        AppRun.idle();
    }

    /** Cancel first, then confirm: the frame reaches the watch only after the confirmation. */
    private static void confirmed(HomeActivity home, WatchStandIn watch, int row, String frame) throws Exception {
        // Reconnects first, because the previous command left the watch disconnected.
        AppRun.connect(watch);
        AppRun.tap(home, row);
        popupTap(R.id.tv_dialog_cancel);
        AppRun.tap(home, row);
        // A 200 ms pause gives any wrongly sent frame time to arrive before checking that cancel
        // sent nothing.
        Thread.sleep(200);
        assertFalse(watch.received.contains(frame));
        popupTap(R.id.tv_dialog_confirm);
        AppRun.await(() -> watch.received.contains(frame));
        // the watch drops the link on power off, restart and reset
        AppRun.await(() -> !HealthManager.getInstance().isConnected());
    }

    @Test
    public void eachCommandReachesTheWatchAfterItsConfirmation() throws Exception {
        Application app = AppRun.reset();
        WatchStandIn watch = AppRun.boundWatch("W1", "AA:BB:CC:DD:EE:10");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        HomeActivity home = managerTab();
        AppRun.await(HealthManager.getInstance()::isConnected);

        AppRun.tap(home, R.id.cl_find_device);
        // The find command reaches the watch straight away, with no popup.
        AppRun.await(() -> watch.ringing);
        // Power off, restart and reset, in that order, as frames "[6:]", "[5:]" and "[7:]".
        confirmed(home, watch, R.id.cl_close, "[6:]");
        confirmed(home, watch, R.id.cl_reboot, "[5:]");
        confirmed(home, watch, R.id.cl_recovery, "[7:]");
        watch.stop();
    }

    @Test
    public void withoutAWatchFindResetAndContactsOnlyToast() throws Exception {
        Application app = AppRun.reset();
        HomeActivity home = managerTab();
        AppRun.tap(home, R.id.cl_find_device);
        assertEquals(app.getString(R.string.none_device), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        AppRun.tap(home, R.id.cl_recovery);
        assertEquals(app.getString(R.string.none_device), ShadowToast.getTextOfLatestToast());
        // No popup was opened for reset, since there is no watch.
        assertNull(shadowOf(app).getLatestPopupWindow());
        ShadowToast.reset();
        while (shadowOf(app).getNextStartedActivity() != null) ; // the start's permission screen
        AppRun.tap(home, R.id.cl_contacts);
        assertEquals(app.getString(R.string.none_device), ShadowToast.getTextOfLatestToast());
        // The contacts tap only toasts and starts no screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
