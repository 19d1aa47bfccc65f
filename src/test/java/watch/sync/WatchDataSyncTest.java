/*
 * Hands text frames straight to WatchDataSync's main handler, with no Bluetooth link, and checks
 * what lands in the Room tables, in AppSettings and on RxBus. Before each test the repository,
 * database and sync singletons are cleared, and after it the test's subscriptions are dropped.
 * receive turns a "[command:payload]" frame into a what-1 message and drains the main looper, so
 * posted handler work has run before the asserts. listen records each event as "tag=value" in
 * arrival order. rows reads the first column of a query, and last reads a stored HealthRecord's
 * value or null.
 */
package watch.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.os.Message;

import app.healthdata.DataRepository;
import app.util.DateUtils;

import com.blankj.rxbus.RxBus;
import com.bririvan.hisport.room.HealthDatabase;

import event.BusEvent;
import model.HealthRecord;
import util.AppSettings;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WatchDataSyncTest {
    /**
     * JUnit makes a new instance for each test, so this list starts empty every time.
     */
    private final List<String> events = new ArrayList<>();
    /** Today 00:00 in the watch's seconds. */
    private final int day = (int) (DateUtils.startOfDay(System.currentTimeMillis()) / 1000);

    @Before
    public void fresh() {
        DataRepository.instance = null;
        HealthDatabase.instance = null;
        WatchDataSync.instance = null;
    }

    @After
    public void off() {
        RxBus.getDefault().unregister(this);
    }

    /** A frame from the watch, parsed and handed to the main handler as "what 1", as the receive path does. */
    private void receive(String frame) {
        // Message.obtain with a handler, what and obj, then sendToTarget, queues the parsed packet
        // on that handler.
        Message.obtain(WatchDataSync.getInstance().mainHandler, 1, AppSettings.parsePacket(frame.getBytes(StandardCharsets.UTF_8))).sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Subscribes like the screens do, with a raw callback. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void listen(String tag, boolean sticky) {
        // A raw callback accepts any payload type and records it through toString.
        RxBus.Callback callback = new RxBus.Callback() {
            @Override
            public void onEvent(Object o) {
                events.add(tag + "=" + o);
            }
        };
        // A sticky subscription also delivers the last sticky post for that tag made before
        // subscribing. A plain one delivers only later posts.
        if (sticky) RxBus.getDefault().subscribeSticky(this, tag, callback);
        else RxBus.getDefault().subscribe(this, tag, callback);
    }

    private List<String> rows(String sql) {
        List<String> rows = new ArrayList<>();
        try (Cursor c = DataRepository.getInstance().database.a.db.rawQuery(sql, null)) {
            while (c.moveToNext()) rows.add(c.getString(0));
        }
        return rows;
    }

    private static String last(String key) {
        HealthRecord record = AppSettings.get(key, HealthRecord.class);
        // Null stands for nothing stored under the key, as asserted in the last test.
        return record == null ? null : record.value;
    }

    @Test
    public void watchInfoShowsTheCardsAndStepsAreStored() {
        listen(BusEvent.featureUpdate, false);
        listen("获取计步数据", false);
        // The expected events hold only one entry for this tag, so this Integer callback adds
        // nothing there.
        RxBus.getDefault().subscribe(this, "获取计步数据", new RxBus.Callback<Integer>() {
            @Override
            public void onEvent(Integer i) {
                events.add("Integer " + i);
            }
        });
        // The payload fields are split by "|". The sixth field, "6", is stored as
        // KEY_WATCH_SUPPORT_FUNCTION, and the frame enables featureTwo and featureFour.
        receive("[100:W1|1.2|a|b|c|6|x]");
        assertTrue(WatchDataSync.getInstance().featureTwoSupported && WatchDataSync.getInstance().featureFourSupported);
        assertEquals("6", AppSettings.get("KEY_WATCH_SUPPORT_FUNCTION", String.class));
        receive("[98:1234]");
        assertEquals("1234", last("KEY_LAST_STEP"));
        // One reading of 1234 gives three step_datas rows, all holding 1234.
        assertEquals(Arrays.asList("1234", "1234", "1234"), rows("SELECT step FROM step_datas"));
        // featureUpdate is posted with an empty payload, which is why nothing follows its "=".
        assertEquals(Arrays.asList("featureUpdate=", "获取计步数据=1234"), events);
    }

    @Test
    public void liveHeartAndOxygenBurstsAreSavedApartAfterSixSeconds() throws InterruptedException {
        listen("获取心率数据", false);
        listen("获取血氧数据", false);
        receive("[96:72]");
        // Real time passes here, not looper time, between readings of the same burst.
        Thread.sleep(1000);
        receive("[96:80]");
        // The watch answers the heartbeat poll with both readings a moment apart.
        Thread.sleep(300);
        receive("[97:93]");
        // The seven-second sleep outlasts six seconds after the last reading, so the delayed save
        // has run.
        Thread.sleep(7000);
        // Only the newest reading's task runs: the last value is the burst's last reading.
        assertEquals("80", last("KEY_LAST_HEART"));
        assertEquals("93", last("KEY_LAST_BLOOD"));
        // One row stores the burst's maximum 80 and minimum 72. Oxygen, with one reading, stores
        // 93 for both.
        assertEquals(Arrays.asList("80/72"), rows("SELECT max_value || '/' || min_value FROM heart_datas WHERE NOT is_day_statistics AND NOT is_month_statistics"));
        assertEquals(Arrays.asList("93/93"), rows("SELECT max_value || '/' || min_value FROM blood_datas WHERE NOT is_day_statistics AND NOT is_month_statistics"));
        // Every reading is posted as it arrives, even though only one save runs.
        assertEquals(Arrays.asList("获取心率数据=72", "获取心率数据=80", "获取血氧数据=93"), events);
    }

    @Test
    public void historySyncFillsTheTablesAndTellsTheScreens() {
        listen(BusEvent.healthDataChanged, false);
        // The sections for steps, heart and oxygen are split by "|", their entries by ",", and
        // each entry is "seconds-value". Steps get 100 at 00:01 and 250 at 01:01, heart gets 70
        // and 90, and oxygen gets 97.
        receive("[115:" + (day + 60) + "-100," + (day + 3660) + "-250|" + (day + 60) + "-70," + (day + 120) + "-90|" + (day + 60) + "-97]");
        assertEquals(Arrays.asList("100", "250"), rows("SELECT value FROM step_local_datas ORDER BY time"));
        assertEquals(Arrays.asList("70", "90"), rows("SELECT value FROM heart_local_datas ORDER BY time"));
        assertEquals(Arrays.asList("97"), rows("SELECT value FROM blood_local_datas"));
        // The heart summary takes the section's maximum 90 and minimum 70.
        assertEquals("90/70", rows("SELECT max_value || '/' || min_value FROM heart_datas ORDER BY id").get(0));
        // The day and month rows and the 01:01 row all carry 250, the newest step value.
        assertEquals(Arrays.asList("250", "250", "250"), rows("SELECT step FROM step_datas WHERE is_day_statistics OR is_month_statistics OR time = " + (day + 3660) * 1000L));
        assertEquals("90", last("KEY_LAST_HEART"));
        assertEquals("97", last("KEY_LAST_BLOOD"));
        // The sync point is the newest time across all sections, day + 3660, which is later than
        // the heart entries at +60 and +120.
        assertEquals("" + (day + 3660), AppSettings.get("KEY_SYCN_DATA_TIME", String.class));
        // The device page subscribes later and still gets both sticky sync events; unregistered, nothing more.
        listen(BusEvent.CONNECT_SUCCESS, true);
        listen(BusEvent.DEVICE_CONNECTED, true);
        // Going by the recorded tags, CONNECT_SUCCESS holds "syncStarted" and DEVICE_CONNECTED
        // "healthDataChanged". The last two entries are sticky replays.
        assertEquals(Arrays.asList("healthDataChanged=", "syncStarted=", "healthDataChanged="), events);
        RxBus.getDefault().unregister(this);
        RxBus.getDefault().post("", BusEvent.healthDataChanged);
        // After unregister the post reaches no callback, so the count stays 3.
        assertEquals(3, events.size());
    }

    @Test
    public void aHistoryEntryWithoutValueIsSkipped() {
        listen(BusEvent.SYNC_STARTED, false);
        listen(BusEvent.SYNC_FINISHED, false);
        // The second step entry has a time but no value, and the heart and oxygen sections are
        // empty.
        receive("[115:" + (day + 60) + "-100," + (day + 120) + "||]");
        assertEquals(Arrays.asList("syncStarted=", "healthDataChanged="), events);
        // Only the 100 at 00:01 is stored for today.
        assertEquals(1, DataRepository.getInstance().stepSampleDao().getLocalDatasByDay(day * 1000L).size());
        // The section's last entry was skipped, so the sync point stays.
        assertNull(AppSettings.get("KEY_SYCN_DATA_TIME", String.class));
    }
}
