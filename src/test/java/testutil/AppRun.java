package testutil;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.blankj.rxbus.RxBus;
import com.bririvan.hisport.base.ContentActivity;
import com.bririvan.hisport.room.HealthDatabase;
import com.bririvan.hisport.ui.activity.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.healthdata.DataRepository;
import device.HealthManager;
import model.BleDeviceInfo;
import network.ApiClient;
import standin.watch.WatchStandIn;
import util.AppSettings;
import watch.sync.WatchDataSync;

/** Runs the app as a user does: from its launcher activity, with the stand-in watch where a job needs one. */
public final class AppRun {
    /**
     * Static helpers only.
     */
    private AppRun() {
    }

    /** Forgets what an earlier test left in the app's singletons, for a fresh app. */
    public static Application reset() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Set first, so the put below and later reads of settings use this test's application.
        AppSettings.appContext = app;
        // The update check goes to this machine, never to the address the code names.
        AppSettings.put("KEY_BASE_URL", "http://127.0.0.1:9/");
        // Cleared so the client is built again after the base URL above changes.
        ApiClient.retrofit = null;
        DataRepository.instance = null;
        HealthDatabase.instance = null;
        WatchDataSync.instance = null;
        // The default bus is shared across tests and keeps subscribers and sticky events in these
        // private lists. Emptying them stops an earlier test's callbacks from firing and its
        // stickies from being replayed. This throws if the bus has no field by either name.
        for (String name : new String[]{"subscriptions", "stickies"}) {
            Field field = RxBus.class.getDeclaredField(name);
            field.setAccessible(true);
            ((List<?>) field.get(RxBus.getDefault())).clear();
        }
        return app;
    }

    /** Starts the app from the launcher intent of its manifest. */
    public static HomeActivity start() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() takes the activity through create, start and resume, and the idle then runs
        // whatever it posted.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        idle();
        return activity;
    }

    /** Opens the sub-screen that the last tap started, as Android would. */
    public static ContentActivity openStarted() {
        // Taking the intent removes it, so each call opens the next started screen once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no screen was started", intent != null);
        ContentActivity activity = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    public static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Names the id's resource entry in the failure message instead of its number.
        assertTrue("no view " + activity.getResources().getResourceEntryName(id), view != null);
        view.performClick();
        idle();
    }

    /**
     * Runs only the main-looper tasks that are already due; delayed ones stay queued.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Same bound as elsewhere: 500 rounds of 10 ms, about 5 seconds.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Bluetooth on and allowed, the stand-in watch answering at its address, stored as the bound watch. */
    public static WatchStandIn boundWatch(String name, String address) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        WatchStandIn watch = new WatchStandIn(address);
        watch.start();
        BleDeviceInfo device = new BleDeviceInfo();
        device.name = name;
        device.address = address;
        AppSettings.putObject("KEY_BLE_CONNECT_DEV", device);
        return watch;
    }

    /** Connects the app to the bound watch (the start does this after its phone-state step). */
    public static void connect(WatchStandIn watch) throws InterruptedException {
        HealthManager manager = HealthManager.getInstance();
        // Skipped when already linked, so a second call doesn't start another connect.
        if (!manager.isConnected()) {
            manager.mac = watch.address;
            manager.connect(10000L);
        }
        await(manager::isConnected);
    }
}
