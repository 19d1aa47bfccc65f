/*
 * Drives the Device tab of HomeActivity end to end under Robolectric, using AppRun helpers, a
 * WatchStandIn and an UpdateServerStandIn whose URL is written into settings as the base URL. The
 * first test binds a connected watch and waits until its samples reach all six tables. It then
 * checks the device card, the update check and finally the unbind, which must empty every table
 * and clear the stored device. The second test starts with a remembered watch that is not
 * connected. It then works through cache clearing, the notification, phone-state and location
 * banners, the user agreement page and an unbind without a link.
 */
package app.permission.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.bririvan.hisport.R;
import com.bririvan.hisport.ui.activity.HomeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.healthdata.DataRepository;
import app.util.DateUtils;
import app.viewmodel.DeviceViewModel;
import device.HealthManager;
import model.BleDeviceInfo;
import standin.update.UpdateServerStandIn;
import standin.watch.WatchStandIn;
import testutil.AppRun;
import util.AppSettings;
import watch.sync.WatchDataSync;

@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest {
    /**
     * The order here fixes the order of the counts rows() returns, which the all-zero check after
     * unbinding depends on.
     */
    private static final String[] TABLES = {"heart_datas", "blood_datas", "step_datas", "heart_local_datas",
            "blood_local_datas", "step_local_datas"};

    /** Answers the app's last permission request: all refused. */
    private static void refuse(Activity activity) {
        // Reads the most recent request, so this must be called right after the app asks and
        // before it asks for anything else.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // Lets the main-thread work triggered by the refusal run before the test checks toasts or
        // views.
        AppRun.idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The row count of each of the six tables. */
    private static List<Integer> rows() {
        List<Integer> counts = new ArrayList<>();
        for (String table : TABLES) {
            // Counts through the repository's own database object, so it sees the same data the
            // app writes.
            try (Cursor c = DataRepository.getInstance().database.m(b1.t_2.g("SELECT count(*) FROM " + table, 0))) {
                c.moveToFirst();
                counts.add(c.getInt(0));
            }
        }
        return counts;
    }

    private static void confirmPopup(Application app) {
        // The app's confirm dialogs are popup windows; this clicks the confirm button of the
        // latest one and then lets the result run.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_dialog_confirm).performClick();
        AppRun.idle();
    }

    @Test
    public void cardBatteryUpdateCheckAndUnbindOfAConnectedWatch() throws Exception {
        Application app = AppRun.reset();
        UpdateServerStandIn server = new UpdateServerStandIn();
        // The server answers type "2" with version code 5 and name 1.4; the app reports code 1, so
        // this answer counts as newer.
        server.versions.put("2", new String[]{"5", "1.4"});
        AppSettings.put("KEY_BASE_URL", server.url());
        WatchStandIn watch = AppRun.boundWatch("W1", "AA:BB:CC:DD:EE:01");
        watch.battery = 57;
        // Midnight in epoch seconds; each sample is stamped one minute later, so all of them fall
        // on today.
        int day = (int) (DateUtils.startOfDay(System.currentTimeMillis()) / 1000);
        watch.stepSamples.add(new int[]{day + 60, 100});
        watch.heartSamples.add(new int[]{day + 60, 70});
        watch.bloodSamples.add(new int[]{day + 60, 97});
        HomeActivity home = AppRun.start();

        // The start's phone-state step: a refusal is told, and the bound watch is linked all the same.
        refuse(home);
        assertEquals(app.getString(R.string.permission_denied_always_text, app.getString(R.string.permission_phone_status)),
                ShadowToast.getTextOfLatestToast());
        // Waits first for the link and then until every table has at least one row, which proves
        // the watch's samples were synced and stored.
        AppRun.await(HealthManager.getInstance()::isConnected);
        AppRun.await(() -> !rows().contains(0));

        home.binding.bottomNavigation.setSelectedItemId(R.id.tab_device);
        AppRun.idle();
        // The battery level arrives from the watch asynchronously, so the test waits for the text
        // instead of reading it once.
        AppRun.await(() -> text(home, R.id.tv_power).equals("57%"));
        assertEquals("W1", text(home, R.id.tv_watch_name));
        ImageView battery = home.findViewById(R.id.battery_progress_bar);
        // Glide shows the battery icon picked for 57%.
        AppRun.await(() -> battery.getDrawable() != null);
        // Glide keeps its request in the view's tag; the request's private model field holds the
        // drawable id that was chosen for 57%.
        Object request = battery.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        assertEquals(R.drawable.icon_battery3, model.get(request));
        assertEquals(R.drawable.icon_watch_1, shadowOf(((ImageView) home.findViewById(R.id.iv_clock)).getDrawable()).getCreatedFromResId());
        assertEquals(app.getString(R.string.status_connected), text(home, R.id.tv_connect_status));
        assertEquals("V1.0", text(home, R.id.text_version));

        // The update check reaches the update server; its answer is the view model's version info.
        DeviceViewModel viewModel = new ViewModelProvider(home).get(DeviceViewModel.class);
        AppRun.await(() -> viewModel.versionInfo.getValue() != null);
        // The only request the server received carries the app's version code 1 and type 2.
        assertEquals(Arrays.asList("versionCode=1&type=2"), server.received);
        JsonObject answer = viewModel.versionInfo.getValue();
        assertEquals(5, answer.get("versionCode").getAsInt());
        // Newer than this app's 1: the mark beside the version row shows.
        AppRun.idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.view_update).getVisibility());
        // Stopped before the unbind so no later request can reach it.
        server.stop();

        // This unbind button belongs to the connected card; the unconnected card has its own
        // button, which the second test uses.
        AppRun.tap(home, R.id.tv_disconnect_binding1);
        confirmPopup(app);
        // The unbind frame must reach the watch before the link drops.
        AppRun.await(() -> watch.received.contains("[23:]"));
        AppRun.await(() -> !HealthManager.getInstance().isConnected());
        assertFalse(watch.bound);
        assertNull(AppSettings.getString("KEY_BLE_CONNECT_DEV"));
        assertNull(WatchDataSync.getInstance().deviceInfo);
        // All six tables are back to zero rows, in the order of TABLES.
        assertEquals(Arrays.asList(0, 0, 0, 0, 0, 0), rows());
        // The dropped link refreshes the card: no watch.
        AppRun.await(() -> home.findViewById(R.id.tv_download).getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.status_disconnect), text(home, R.id.tv_watch_name));
    }

    @Test
    public void unboundCardClearDataBannersAndPages() throws Exception {
        Application app = AppRun.reset();
        UpdateServerStandIn server = new UpdateServerStandIn();
        // The server's version code 1 equals the app's, so no update mark should appear.
        server.versions.put("2", new String[]{"1", "1.0"});
        AppSettings.put("KEY_BASE_URL", server.url());
        // Bluetooth is on and notifications are off, which makes the notification banner show.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        BleDeviceInfo device = new BleDeviceInfo();
        device.name = "W2";
        device.address = "AA:BB:CC:DD:EE:02";
        // A remembered device with no live link, so the card shows the name together with the
        // disconnected status.
        AppSettings.putObject("KEY_BLE_CONNECT_DEV", device);
        // Writes 3000 bytes of junk to the cache so the size label starts in kilobytes and the
        // clear step has something to remove.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "junk"))) {
            out.write(new byte[3000]);
        }
        HomeActivity home = AppRun.start();
        home.binding.bottomNavigation.setSelectedItemId(R.id.tab_device);
        AppRun.idle();

        assertEquals(app.getString(R.string.status_disconnect), text(home, R.id.tv_watch_name));
        assertEquals("W2 " + app.getString(R.string.status_disconnect), text(home, R.id.no_device));
        assertTrue(text(home, R.id.text_cleardata).endsWith("KB"));
        // The server has no newer version: the mark stays hidden.
        AppRun.await(() -> new ViewModelProvider(home).get(DeviceViewModel.class).versionInfo.getValue() != null);
        AppRun.idle();
        assertEquals(View.GONE, home.findViewById(R.id.view_update).getVisibility());
        server.stop();
        // Bluetooth on, the watch not linked: the notification banner's Settings asks.
        AppRun.tap(home, R.id.tv_notification_permission_setting);
        assertEquals(app.getString(R.string.permission_dialog_message, app.getString(R.string.permission_notification)),
                text(ShadowDialog.getLatestDialog(), R.id.tv_dialog_message));
        AppRun.tap(home, R.id.cl_eliminate);
        confirmPopup(app);
        // Every file in the cache directory is gone, including the junk file, and the label falls
        // to 0.0M.
        assertEquals(0, app.getCacheDir().list().length);
        assertEquals("0.0M", text(home, R.id.text_cleardata));
        assertEquals(app.getString(R.string.clear_data) + " succeeded", ShadowToast.getTextOfLatestToast());

        // The phone-state banner asks for the permissions; a refusal hides it and stores the refusal.
        View phoneBanner = home.findViewById(R.id.cl_state_permission_dialog);
        assertEquals(View.VISIBLE, phoneBanner.getVisibility());
        AppRun.tap(home, R.id.tv_phone_states_permission_setting);
        refuse(home);
        assertEquals(View.GONE, phoneBanner.getVisibility());
        // The default passed is true, so reading false proves the refusal was stored and not just
        // missing.
        assertFalse(AppSettings.getBoolean("KEY_PHONE_STATES_ISGRANT", true));
        // The location banner's cancel hides it and stores the refusal.
        AppRun.tap(home, R.id.tv_permission_cancel);
        assertEquals(View.GONE, home.findViewById(R.id.cl_location_permission).getVisibility());
        assertFalse(AppSettings.getBoolean("KEY_BACKLOCATION_ISGRANT", true));
        assertEquals(app.getString(R.string.permission_denied_always_text, app.getString(R.string.permission_location)),
                ShadowToast.getTextOfLatestToast());

        AppRun.tap(home, R.id.cl_user_agreement);
        // openStarted returns the activity the tap started; its title shows it is the user
        // agreement page.
        assertEquals(app.getString(R.string.user_agreement), text(AppRun.openStarted(), R.id.tv_topbar_title));

        // Unbinding a watch that is not connected clears it and shows the card without a device.
        AppRun.tap(home, R.id.tv_disconnect_binding);
        confirmPopup(app);
        assertNull(AppSettings.getString("KEY_BLE_CONNECT_DEV"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_download).getVisibility());
        // With the device cleared, the download prompt shows and the unbind button is hidden.
        assertEquals(View.GONE, home.findViewById(R.id.tv_disconnect_binding).getVisibility());
    }
}
