/*
 * Runs one Bluetooth session under Robolectric against a WatchStandIn and checks three exchanges
 * and then a dropped link. The test clears the repository, database and sync singletons, grants
 * the Bluetooth permissions, enables the shadow adapter and connects HealthManager to the watch's
 * address. Progress shows up in two places: RxBus BLE_STATUS and COMMAND_RESPONSE events, gathered
 * into copy-on-write lists, and step_datas rows, read by steps(). await polls both. The watch
 * object sets what is reported through steps and stepSamples, and keeps what arrived in received
 * and contacts.
 */
package spp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.database.Cursor;
import android.os.Looper;

import com.blankj.rxbus.RxBus;
import com.bririvan.hisport.room.HealthDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.healthdata.DataRepository;
import app.util.DateUtils;
import app.watch.sync.WatchCommandHelper;
import device.HealthManager;
import event.BusEvent;
import standin.watch.WatchStandIn;
import state.BleStatus;
import util.AppSettings;
import watch.sync.WatchDataSync;

@RunWith(RobolectricTestRunner.class)
public class WatchLinkTest {
    /**
     * Polls up to 500 times, running the main looper's queued tasks and then sleeping 10 ms each
     * time, so a condition gets roughly 5 seconds plus task time. Work posted to the main looper
     * runs only when the looper is idled. The last assert fails the test if the condition never
     * held.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static List<String> steps() {
        List<String> rows = new ArrayList<>();
        // Returning an empty list while the database handle is unset lets await keep polling
        // instead of failing with a NullPointerException.
        if (DataRepository.getInstance().database.a == null) return rows; // not opened yet
        // Try-with-resources closes the cursor even if reading a row throws.
        try (Cursor c = DataRepository.getInstance().database.a.db.rawQuery("SELECT step FROM step_datas", null)) {
            while (c.moveToNext()) rows.add(c.getString(0));
        }
        return rows;
    }

    @Test
    public void connectsSendsAndLosesTheLink() throws Exception {
        // Clearing these cached instances keeps state left by an earlier test in the same JVM out
        // of this one.
        DataRepository.instance = null;
        HealthDatabase.instance = null;
        WatchDataSync.instance = null;
        // The Bluetooth calls need these runtime permissions granted and the shadow adapter
        // switched on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        WatchStandIn watch = new WatchStandIn("AA:BB:CC:DD:EE:FF");
        watch.start();
        List<BleStatus> states = new CopyOnWriteArrayList<>();
        // Subscribing before connect matters because a plain subscribe only sees later posts, so
        // an earlier CONNECTED would be missed.
        RxBus.getDefault().subscribe(this, BusEvent.BLE_STATUS, new RxBus.Callback<BleStatus>() {
            @Override
            public void onEvent(BleStatus status) {
                states.add(status);
            }
        });

        HealthManager manager = HealthManager.getInstance();
        manager.mac = watch.address;
        manager.connect(10000L);
        await(() -> states.contains(BleStatus.CONNECTED));
        assertTrue(manager.isConnected());

        // The app asks for readings (4); the watch's step count ends in the database.
        watch.steps = 1234;
        WatchCommandHelper.send(WatchCommandHelper.commandHead, (byte) 4, new byte[0]);
        await(() -> steps().contains("1234"));
        // Index 0 shows the watch got this command first after connecting, as a "[4:]" frame:
        // command 4 with an empty payload.
        assertEquals("[4:]", watch.received.get(0));

        // A long command waits for the watch's 16.
        List<String> answers = new CopyOnWriteArrayList<>();
        RxBus.getDefault().subscribe(this, BusEvent.COMMAND_RESPONSE, new RxBus.Callback<String>() {
            @Override
            public void onEvent(String s) {
                answers.add(s);
            }
        });
        WatchCommandHelper.send(WatchCommandHelper.commandHead, (byte) 10, "Ann,123".getBytes(StandardCharsets.UTF_8));
        await(() -> !answers.isEmpty());
        // Once a response has arrived, the helper must no longer be waiting for more of the long
        // command.
        assertFalse(WatchCommandHelper.receiving);
        assertEquals("Ann,123", watch.contacts);

        // The watch is ready (113): the app asks for the history since its sync point (15); the watch's 115 is stored.
        int day = (int) (DateUtils.startOfDay(System.currentTimeMillis()) / 1000);
        // Time day + 60 is 00:01 today in seconds, which is the unit the watch uses. The sample
        // carries value 100.
        watch.stepSamples.add(new int[]{day + 60, 100});
        watch.send(113, "");
        // The sync point is kept as the newest synced sample's seconds as a string, here day + 60.
        await(() -> ("" + (day + 60)).equals(AppSettings.get("KEY_SYCN_DATA_TIME", String.class)));
        // The request for history carried 0 as its sync point.
        assertTrue(watch.received.contains("[15:0]"));
        // The DAO takes milliseconds, so seconds are multiplied by 1000L. Exactly one sample for
        // today must be stored.
        assertEquals(1, DataRepository.getInstance().stepSampleDao().getLocalDatasByDay(day * 1000L).size());

        watch.drop();
        await(() -> states.contains(BleStatus.DISCONNECTED));
        assertFalse(manager.isConnected());
        watch.stop();
        // Unregistering removes both subscriptions made with this as the subscriber, so no later
        // test receives them.
        RxBus.getDefault().unregister(this);
    }
}
