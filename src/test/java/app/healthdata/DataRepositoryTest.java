/*
 * Checks the repository's storage under Robolectric. Each test starts from cleared repository and
 * database singletons and writes through DataRepository's save methods or its sample DAOs. It then
 * reads the tables back with raw SQL to see how each summary rolls up into minute, day and month
 * rows. The last three tests cover how the database file is created, stamped and reopened, how a
 * file with mismatched tables is rejected, and how a file with a higher version is rebuilt empty.
 */
package app.healthdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.room.BaseDatabase;
import app.util.DateUtils;

import com.bririvan.hisport.room.HealthDatabase;

import entity.BloodOxSample;
import entity.BloodOxSummary;
import entity.HeartRateSample;
import entity.HeartRateSummary;
import entity.StepSample;
import model.StepSummary;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataRepositoryTest {
    /**
     * The Application whose database path the schema tests use to create a conflicting file before
     * the repository opens it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /** Midnight today. */
    private final long base = DateUtils.startOfDay(System.currentTimeMillis());

    @Before
    public void freshRepository() {
        // Both singletons are nulled before every test; the reopen test calls this method again
        // partway through to get a second database on the same file.
        DataRepository.instance = null;
        HealthDatabase.instance = null;
    }

    /** Each row of the table as "max/min/avg/day/month" or "value@time", oldest first. */
    private List<String> rows(String table) {
        List<String> rows = new ArrayList<>();
        // Tables whose name contains "local" hold raw samples printed as value@offset; every other
        // table is a summary table.
        boolean summary = !table.contains("local");
        // step_datas has a single step column, so two literal zeros fill the min and average
        // places and its rows still read "steps/0/0/day/month".
        String columns = table.equals("step_datas") ? "step, 0, 0, is_day_statistics, is_month_statistics"
                : summary ? "max_value, min_value, average_value, is_day_statistics, is_month_statistics" : "value, time";
        // Ordering by id gives insertion order, which is the oldest-first order the expected lists
        // are written in.
        try (Cursor c = DataRepository.getInstance().database.a.db.rawQuery("SELECT " + columns + " FROM " + table + " ORDER BY id", null)) {
            while (c.moveToNext()) {
                // For example, a sample of 5 stored at base + 1000 comes out as "5@1000", and a
                // summary comes out as max/min/avg/day-flag/month-flag.
                rows.add(summary ? c.getInt(0) + "/" + c.getInt(1) + "/" + c.getInt(2) + "/" + c.getInt(3) + "/" + c.getInt(4)
                        : c.getInt(0) + "@" + (c.getLong(1) - base));
            }
        }
        return rows;
    }

    @Test
    public void readingsMergeByMinuteIntoDayAndMonthRows() {
        DataRepository repository = DataRepository.getInstance();
        // The first two readings fall in the same minute (0 s and 30 s); the third falls a minute
        // later and gets its own minute row.
        repository.saveBloodOxSummary(new BloodOxSummary(97, 94, base, false, false));
        repository.saveBloodOxSummary(new BloodOxSummary(99, 96, base + 30_000, false, false));
        // Worked numbers: the minute rows keep averages 97 and 85, and (97 + 85) / 2 gives the day
        // and month average of 91, while max 99 and min 80 span both minutes.
        repository.saveBloodOxSummary(new BloodOxSummary(90, 80, base + 60_000, false, false));
        // Same minute: the first reading is overwritten; the day row averages the two readings.
        assertEquals(Arrays.asList("99/96/97/0/0", "99/80/91/1/0", "99/80/91/0/1", "90/80/85/0/0"), rows("blood_datas"));

        repository.saveHeartRateSummary(new HeartRateSummary(120, 60, base, false, false));
        repository.saveHeartRateSummary(new HeartRateSummary(80, 70, base + 120_000, false, false));
        // The minute averages are 90 and 75, and (90 + 75) / 2 = 82.5 is stored as 82 in the day
        // and month rows.
        assertEquals(Arrays.asList("120/60/90/0/0", "120/60/82/1/0", "120/60/82/0/1", "80/70/75/0/0"), rows("heart_datas"));

        // Step summaries carry one count, so only the first column varies in step_datas.
        repository.saveStepSummary(new StepSummary(100, base, false, false));
        repository.saveStepSummary(new StepSummary(250, base + 60_000, false, false));
        // The day takes the day's last count; the month adds up its day rows.
        assertEquals(Arrays.asList("100/0/0/0/0", "250/0/0/1/0", "250/0/0/0/1", "250/0/0/0/0"), rows("step_datas"));

        // Samples written straight through the sample DAOs land only in the local tables, each
        // with its own time, and add no summary rows.
        repository.stepSampleDao().insertAll(Arrays.asList(new StepSample(5, base + 1000)));
        repository.heartRateSampleDao().insertAll(Arrays.asList(new HeartRateSample(72, base + 2000)));
        repository.bloodOxSampleDao().insertAll(Arrays.asList(new BloodOxSample(98, base + 3000)));
        assertEquals(Arrays.asList("5@1000"), rows("step_local_datas"));
        assertEquals(Arrays.asList("72@2000"), rows("heart_local_datas"));
        assertEquals(Arrays.asList("98@3000"), rows("blood_local_datas"));
    }

    @Test
    public void anEarlierDaysReadingIsSummedUnderItsOwnDayAndMonth() {
        DataRepository repository = DataRepository.getInstance();
        // Forty days back is always in an earlier month as well as an earlier day, so the day and
        // month rows must be filed apart from today's.
        long earlier = base - 40 * 86_400_000L;
        HeartRateSummary heart = new HeartRateSummary(120, 60, earlier, false, false);
        // The average is set by hand to 70 instead of (120 + 60) / 2 = 90, and the rows show 70,
        // so the summary's own average is what gets stored.
        heart.averageValue = 70;
        repository.saveHeartRateSummary(heart);
        assertEquals(Arrays.asList("120/60/70/0/0", "120/60/70/1/0", "120/60/70/0/1"), rows("heart_datas"));
        // getByDay finds the single minute row under that earlier midnight and nothing under
        // today's.
        assertEquals(1, repository.getBloodPressureDao().getByDay(DateUtils.startOfDay(earlier)).size());
        assertTrue(repository.getBloodPressureDao().getByDay(base).isEmpty());

        BloodOxSummary oxygen = new BloodOxSummary(97, 93, earlier, false, false);
        oxygen.averageValue = 96;
        repository.saveBloodOxSummary(oxygen);
        assertEquals(Arrays.asList("97/93/96/0/0", "97/93/96/1/0", "97/93/96/0/1"), rows("blood_datas"));
        // getToday for today stays empty, since the only reading lies forty days back.
        assertTrue(repository.getHeartRateDao().getToday(base).isEmpty());
    }

    @Test
    public void removeDuplicatesKeepsOneCopy() {
        DataRepository repository = DataRepository.getInstance();
        // Two identical step samples plus a different one, three identical heart samples and two
        // identical blood samples, all at the same time.
        repository.stepSampleDao().insertAll(Arrays.asList(new StepSample(5, base), new StepSample(5, base), new StepSample(6, base)));
        repository.heartRateSampleDao().insertAll(Arrays.asList(new HeartRateSample(72, base), new HeartRateSample(72, base), new HeartRateSample(72, base)));
        repository.bloodOxSampleDao().insertAll(Arrays.asList(new BloodOxSample(98, base), new BloodOxSample(98, base)));
        repository.removeDuplicates(base);
        // Rows come back in id order as 6 then 5, so the surviving copy of 5 carries a newer id
        // than the 6 row.
        assertEquals(Arrays.asList("6@0", "5@0"), rows("step_local_datas"));
        assertEquals(Arrays.asList("72@0"), rows("heart_local_datas"));
        assertEquals(Arrays.asList("98@0"), rows("blood_local_datas"));
    }

    @Test
    public void createsStampsAndReopensTheFile() {
        DataRepository.getInstance().saveHeartRateSummary(new HeartRateSummary(100, 60, base, false, false));
        SQLiteDatabase db = DataRepository.getInstance().database.a.db;
        // The schema version the repository writes into a new file.
        assertEquals(3, db.getVersion());
        // The identity hash is stored in the master row with id 42 and is checked again when the
        // file is reopened.
        try (Cursor c = db.rawQuery("SELECT identity_hash FROM room_master_table WHERE id = 42", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("02ec013ce39f41d66a8e2fa5972411c0", c.getString(0));
        }
        // The count of temporary triggers on the connection after the first write.
        try (Cursor c = db.rawQuery("SELECT count(*) FROM sqlite_temp_master WHERE type = 'trigger'", null)) {
            assertTrue(c.moveToFirst());
            assertEquals(18, c.getInt(0));
        }
        // A second database on the same file takes the open path: identity checked, rows kept.
        freshRepository();
        assertEquals(1, DataRepository.getInstance().getBloodPressureDao().getByDay(base).size());
        // (100 + 60) / 2 gives the stored average of 80; the rows written before the reopen are
        // still there.
        assertEquals(Arrays.asList("100/60/80/0/0", "100/60/80/1/0", "100/60/80/0/1"), rows("heart_datas"));
    }

    @Test
    public void rejectsAFileWhoseTablesDoNotMatch() {
        // Creates the file under the repository's own database name before the repository exists,
        // with a heart_datas table whose columns differ from the expected schema.
        SQLiteDatabase other = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(BaseDatabase.NAME), null);
        other.execSQL("CREATE TABLE heart_datas (id INTEGER PRIMARY KEY, value TEXT)");
        other.close();
        try {
            // The DAO call is only there to make the repository open the file; it must throw
            // before returning.
            DataRepository.getInstance().stepSampleDao().getLocalDatasByDay(base);
            fail();
        } catch (IllegalStateException e) {
            // The message is checked by prefix, since the rest spells out the expected and found
            // table details.
            assertTrue(e.getMessage(), e.getMessage().startsWith("Pre-packaged database has an invalid schema: heart_datas("));
        }
    }

    @Test
    public void downgradeRecreatesTheTablesEmpty() {
        SQLiteDatabase other = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(BaseDatabase.NAME), null);
        other.execSQL("CREATE TABLE heart_datas (id INTEGER PRIMARY KEY, value TEXT)");
        other.execSQL("INSERT INTO heart_datas VALUES (1, 'old')");
        // Version 4 is above the version 3 the repository expects, so opening takes the downgrade
        // path.
        other.setVersion(4);
        other.close();
        // The query returns an empty list rather than failing, and the old 'old' row is gone,
        // because the table was dropped and rebuilt.
        assertEquals(new ArrayList<String>(), DataRepository.getInstance().getBloodPressureDao().getByDay(base));
        assertEquals(new ArrayList<String>(), rows("heart_datas"));
    }
}
