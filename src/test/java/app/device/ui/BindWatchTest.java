/*
 * Drives the Device tab's binding flow end to end: a watch object answers at a fixed address, the
 * helpers grant permissions by answering the activity's own request intent, and QR codes are
 * rendered to bitmaps fed straight into the scan view. The tests cover a full bind with permission
 * dialogs, torch tips and sync; the Bluetooth-off and malformed-code stops; and three failed
 * attempts, a retry that connects, and leaving before the delayed close.
 */
package app.device.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bririvan.hisport.R;
import com.bririvan.hisport.base.ContentActivity;
import com.bririvan.hisport.ui.activity.HomeActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import app.permission.ui.DeviceSettingsFragment;
import app.util.DateUtils;
import device.HealthManager;
import model.BleDeviceInfo;
import spp.SppManager;
import standin.watch.WatchStandIn;
import testutil.AppRun;
import util.AppSettings;
import watch.sync.WatchDataSync;

/** Job 6: bind a watch from the Device tab's "add device" through the QR scan to the connect screen. */
@RunWith(RobolectricTestRunner.class)
public class BindWatchTest {
    /**
     * NAMES is the extra in which the platform's permission request intent lists the permissions
     * asked for; scanned text has the form NAME + "|" + MAC.
     */
    private static final String NAME = "W7", MAC = "AA:BB:CC:DD:EE:07", NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";

    /** The camera's view of a QR code holding text. */
    private static Bitmap qr(String text) throws Exception {
        // Encodes a 200x200 matrix and copies it row by row: index i is column i % 200 and row i /
        // 200, so i = 201 is (1, 1).
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[200 * 200];
        for (int i = 0; i < pixels.length; i++) pixels[i] = m.get(i % 200, i / 200) ? Color.BLACK : Color.WHITE;
        return Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void confirmDialog(FragmentManager fm) {
        // The dialog sits in the given manager under DeviceSettingsFragment's canonical name;
        // requireView throws if it is not shown, failing the test.
        Fragment dialog = fm.findFragmentByTag(DeviceSettingsFragment.class.getCanonicalName());
        dialog.requireView().findViewById(R.id.tv_dialog_confirm).performClick();
        AppRun.idle();
    }

    /** The user allows what the activity asks for, through the system's permission screen. */
    private static void allow(Activity activity) {
        // The next activity started for result is the pending permission request, so this must be
        // called right after the step that asks.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        String[] names = request.getStringArrayExtra(NAMES);
        shadowOf(activity.getApplication()).grantPermissions(names);
        // A zero-filled results array marks each permission as granted, since PERMISSION_GRANTED
        // is 0, matching the grant just made.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra(NAMES, names).putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]));
        AppRun.idle();
    }

    private static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_container);
    }

    private static ActivityController<HomeActivity> deviceTab() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Launching by the package's launch intent runs the real start path, including a
        // permission request that allow must answer before the tab switch.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, launch).setup();
        allow(home.get()); // the start's phone-state step
        home.get().binding.bottomNavigation.setSelectedItemId(R.id.tab_device);
        AppRun.idle();
        return home;
    }

    @Test
    public void addDeviceScansTheWatchAndBindsIt() throws Exception {
        AppRun.reset();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        WatchStandIn watch = new WatchStandIn(MAC);
        // One sample a minute into today, in seconds since the epoch, so it falls within today's
        // data.
        watch.stepSamples.add(new int[]{(int) (DateUtils.startOfDay(System.currentTimeMillis()) / 1000) + 60, 100});
        watch.start();
        ActivityController<HomeActivity> home = deviceTab();
        HomeActivity activity = home.get();

        // No camera permission: the dialog, then the request, then the scan screen.
        AppRun.tap(activity, R.id.tv_download);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DeviceSettingsFragment) confirmDialog(f.getChildFragmentManager());
        }
        allow(activity);
        ContentActivity scanActivity = AppRun.openStarted();
        QrScanFragment scan = (QrScanFragment) shown(scanActivity);

        // A dark frame gives the tip to turn on the torch; with the torch on, a bright one the tip it may go off.
        scan.binding.svQrScan.onPreviewFrame(Bitmap.createBitmap(new int[100 * 100], 100, 100, Bitmap.Config.ARGB_8888));
        AppRun.idle();
        // The all-zero pixel array above is fully transparent black, dark enough for the torch
        // tip.
        assertEquals(scan.getString(R.string.scan_env_dark_tips), ShadowToast.getTextOfLatestToast());
        AppRun.tap(scanActivity, R.id.iv_qr_scan_light);
        assertTrue(scan.flashOn);
        assertEquals(NAME + "|" + MAC, scan.binding.svQrScan.onPreviewFrame(qr(NAME + "|" + MAC)));
        AppRun.idle();
        assertEquals(scan.getString(R.string.scan_env_light_tips), ShadowToast.getTextOfLatestToast());

        // No location/Bluetooth permission: the dialog and the request carry the scanned text to the connect screen.
        confirmDialog(scan.getChildFragmentManager());
        allow(scanActivity);
        // The scan screen finishes on its own once the request is answered and the connect screen
        // is started.
        assertTrue(scanActivity.isFinishing());
        ContentActivity bindActivity = AppRun.openStarted();
        BleConnectFragment bind = (BleConnectFragment) shown(bindActivity);
        assertEquals(NAME + "|" + MAC, bind.requireArguments().getString("KEY_CONNECT_DEV"));

        AppRun.await(() -> text(bindActivity, R.id.tv_connecting).equals(NAME + " connected"));
        assertTrue(HealthManager.getInstance().isConnected());
        // The binding is stored under KEY_BLE_CONNECT_DEV as JSON and read back as BleDeviceInfo.
        assertEquals(MAC, AppSettings.get("KEY_BLE_CONNECT_DEV", BleDeviceInfo.class).address);
        assertEquals(NAME, WatchDataSync.getInstance().deviceInfo.name);
        // The watch's history download follows (the Health tab asks for it): the syncing state, then the screen closes.
        AppRun.await(() -> bindActivity.findViewById(R.id.tv_download).getVisibility() == View.VISIBLE);
        AppRun.await(bindActivity::isFinishing);

        // Back on the Device tab: the bound watch by name.
        home.pause().resume();
        AppRun.idle();
        // The pause and resume above stand for coming back to the tab, after which it shows the
        // stored watch.
        assertEquals(NAME, text(activity, R.id.tv_watch_name));
        watch.stop();
    }

    @Test
    public void bluetoothOffOrAWrongCodeStopsWithAToast() throws Exception {
        AppRun.reset();
        HomeActivity home = deviceTab().get();
        AppRun.tap(home, R.id.tv_download);
        // Bluetooth is not enabled yet in this test, so the first tap stops at the toast.
        assertEquals(home.getString(R.string.ble_not_open), ShadowToast.getTextOfLatestToast());

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // With all four permissions granted up front, no dialog appears and the tap opens the scan
        // screen directly.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        AppRun.tap(home, R.id.tv_download);
        QrScanFragment scan = (QrScanFragment) shown(AppRun.openStarted());
        // A code holding only the address, without a name and '|', is rejected: the not-found
        // toast shows and the scan screen finishes.
        scan.binding.svQrScan.onPreviewFrame(qr(MAC));
        AppRun.idle();
        assertEquals(home.getString(R.string.not_found_qr), ShadowToast.getTextOfLatestToast());
        assertTrue(scan.requireActivity().isFinishing());
    }

    @Test
    public void connectFailsAfterTwoRetriesThenRetryConnectsAndLeavingEarlyIsSafe() throws Exception {
        Application app = AppRun.reset();
        AtomicReference<Throwable> crash = new AtomicReference<>();
        // Catching uncaught exceptions on any thread lets the test fail on a crash from the
        // delayed close instead of losing it.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash.set(e));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        // No watch in range: every connect fails.
        BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC).createRfcommSocketToServiceRecord(SppManager.defaultUuid).close();
        // The connect screen is opened directly with the same "name|address" argument the scan
        // would pass.
        Bundle args = new Bundle();
        args.putString("KEY_CONNECT_DEV", NAME + "|" + MAC);
        ContentActivity.launchFragment(app, BleConnectFragment.class.getCanonicalName(), args);
        ActivityController<ContentActivity> screen = Robolectric.buildActivity(ContentActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        ContentActivity activity = screen.get();
        BleConnectFragment bind = (BleConnectFragment) shown(activity);

        AppRun.await(() -> activity.findViewById(R.id.tv_1).getVisibility() == View.VISIBLE);
        // The attempt count stands at 3 once the action button tv_1 appears with the failure text.
        assertEquals(3, bind.retryCount);
        assertEquals(activity.getString(R.string.dev_connect_fail), text(activity, R.id.tv_connecting));

        // The watch comes in range; the action button tries again.
        ShadowBluetoothDevice.reset();
        // With the shadow devices' static state reset above, a watch is started at the same
        // address.
        WatchStandIn watch = new WatchStandIn(MAC);
        watch.start();
        AppRun.tap(activity, R.id.tv_1);
        AppRun.await(() -> text(activity, R.id.tv_connecting).equals(NAME + " connected"));
        // The user leaves at once; the screen's delayed close must not crash the app.
        screen.pause().stop().destroy();
        // The screen was destroyed right after connecting; sleeping in real time lets its pending
        // close fall due, and idle then runs it.
        Thread.sleep(2500);
        AppRun.idle();
        assertEquals(null, crash.get());
        watch.stop();
    }
}
