/*
 * Keeps one shared repository over a HealthDatabase and rolls each incoming reading up into three
 * row levels. Each save method first inserts or updates a per-minute row, then recomputes day
 * figures and rewrites one day-level row, then recomputes month figures and rewrites one
 * month-level row. The steps run in that order so each later query runs after the earlier write.
 * removeDuplicates works apart from the saves: for one day it collapses sample rows that share
 * both time and value. The repository and the database are each created lazily once and then
 * reused.
 */
package app.healthdata;

import android.annotation.SuppressLint;
import android.app.Application;

import app.room.BaseDatabase;

import com.bririvan.hisport.MyApp;
import com.bririvan.hisport.room.HealthDatabase;

import app.util.DateUtils;

import app.blood.data.BloodDataDao;
import app.blood.data.BloodLocalDataDao;
import app.blood.data.HeartRecordDao;
import app.blood.data.LocalHeartDataDao;
import app.blood.data.StatisticsDao;
import app.blood.data.StepLocalDataDao;

import entity.BloodOxSample;
import entity.BloodOxSummary;
import entity.HeartRateSample;
import entity.HeartRateSummary;
import entity.StepSample;
import model.StepSummary;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DataRepository {

    /**
     * Published through double-checked locking in getInstance; volatile makes a fully built
     * repository visible to other threads once assigned. The field is public and not final, so any
     * code can read or replace it.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile DataRepository instance = null;

    /**
     * Taken from HealthDatabase.instance at construction; every DAO accessor below reads it, so a
     * later change to HealthDatabase.instance does not reach an existing repository.
     */
    public final HealthDatabase database;

    /**
     * Builds HealthDatabase.instance on first use under a lock on HealthDatabase.class, checking
     * again inside the lock so two threads that both saw null do not both build it. MyApp.instance
     * must already be set, because its application is handed to the builder.
     */
    public DataRepository() {
        Application application = MyApp.instance.application();
        if (HealthDatabase.instance == null) {
            synchronized (HealthDatabase.class) {
                if (HealthDatabase.instance == null) {
                    BaseDatabase.Builder builder = new BaseDatabase.Builder<>(application);
                    // These flags are set before build; the save methods here run their queries
                    // directly on the calling thread, with no executor.
                    builder.allowMainThreadQueries = true;
                    builder.requireMigration = false;
                    builder.allowDestructiveMigrationOnDowngrade = true;
                    HealthDatabase.instance = (HealthDatabase) builder.build();
                }
            }
        }
        database = HealthDatabase.instance;
    }

    /**
     * The unlocked check skips the lock once the instance exists; the locked check stops two
     * threads that both saw null from creating two repositories.
     */
    public static DataRepository getInstance() {
        if (instance == null) {
            synchronized (DataRepository.class) {
                if (instance == null) {
                    instance = new DataRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Returns database.bloodOxDao(); saveBloodOxSummary reads through this accessor and writes
     * through database.bloodOxDao() directly.
     */
    public final BloodDataDao getHeartRateDao() {
        return database.bloodOxDao();
    }

    /**
     * Returns database.stepDao(), the same call bloodOxSampleDao makes; removeDuplicates uses it
     * for BloodOxSample rows.
     */
    public final BloodLocalDataDao getStepDao() {
        return database.stepDao();
    }

    /**
     * Returns database.heartDao(), which saveHeartRateSummary reads HeartRateSummary rows through.
     */
    public final StatisticsDao getBloodPressureDao() {
        return database.heartDao();
    }

    /**
     * Returns database.heartLocalDao(), the same call heartRateSampleDao makes; removeDuplicates
     * uses it for HeartRateSample rows.
     */
    public final LocalHeartDataDao getSleepDao() {
        return database.heartLocalDao();
    }

    /**
     * Returns database.bloodOxLocalDao(), which saveStepSummary reads StepSummary rows through.
     */
    public final HeartRecordDao getSpo2Dao() {
        return database.bloodOxLocalDao();
    }

    /**
     * Returns database.stepLocalDao(), the same call stepSampleDao makes; removeDuplicates uses it
     * for StepSample rows.
     */
    public final StepLocalDataDao getWorkoutDao() {
        return database.stepLocalDao();
    }

    /** The sample DAOs, named by what they hold. */
    public final StepLocalDataDao stepSampleDao() {
        return database.stepLocalDao();
    }

    public final LocalHeartDataDao heartRateSampleDao() {
        return database.heartLocalDao();
    }

    public final BloodLocalDataDao bloodOxSampleDao() {
        return database.stepDao();
    }

    /**
     * Files one BloodOxSummary reading and refreshes the day and month rows it belongs to. Reads
     * use getInstance() and writes use this.database; each repository takes its database from
     * HealthDatabase.instance when it is built. Every lookup keys on DateUtils values computed
     * from newDetail.timestamp, so a reading is filed by its own time, not by the current clock.
     */
    public final void saveBloodOxSummary(BloodOxSummary newDetail) {
        // Fetches rows from the start of the reading's minute through DateUtils.endOfHour. Only
        // the last element of the list is compared, so the outcome depends on the order the DAO
        // query returns.
        List<BloodOxSummary> byMinute =
                getInstance().getHeartRateDao().getBetween(DateUtils.startOfMinute(newDetail.timestamp),
                        DateUtils.endOfHour(newDetail.timestamp));
        // A new row is inserted when nothing comes back or the last row falls in a different
        // minute; otherwise that row is overwritten, so repeated readings within one minute update
        // one row instead of adding rows.
        if (byMinute==null||byMinute.isEmpty() || DateUtils.startOfMinute(byMinute.get(byMinute.size() - 1).timestamp) != DateUtils.startOfMinute(newDetail.timestamp)) {
            database.bloodOxDao().insert(newDetail);
        } else {
            BloodOxSummary oldDetail=byMinute.get(byMinute.size() - 1);
            oldDetail.maxValue = newDetail.maxValue;
            oldDetail.minValue = newDetail.minValue;
            oldDetail.timestamp = newDetail.timestamp;
            oldDetail.dayTime = DateUtils.startOfDay(newDetail.timestamp);
            oldDetail.monthTime = DateUtils.startOfMonth(newDetail.timestamp);
            oldDetail.yearTime = DateUtils.startOfYear(newDetail.timestamp);
            // Integer division truncates: max 99 and min 94 give 96, not 96.5. The insert branch
            // keeps newDetail's own averageValue instead.
            oldDetail.averageValue = (newDetail.maxValue + newDetail.minValue) / 2;
            database.bloodOxDao().update(oldDetail);
        }
        // Runs after the minute write so that the day figures can include it.
        List<BloodOxSummary> singleByDays = getInstance().getHeartRateDao().getByDay(DateUtils.startOfDay(newDetail.timestamp));
        int avgValue = 0;
        int maxDayValue = 0;
        int minDayValue = 0;
        // The first row seeds max and min and later rows widen them; averages are summed, then
        // divided by the row count. Example: rows (max 99, min 94, avg 96), (max 100, min 93, avg
        // 97) and (max 98, min 95, avg 95) give day max 100, min 93 and average 288 / 3 = 96.
        for (int i = 0; i < singleByDays.size(); i++) {
            avgValue += singleByDays.get(i).averageValue;
            BloodOxSummary single = singleByDays.get(i);
            if (i == 0) {
                maxDayValue = single.maxValue;
                minDayValue = single.minValue;
            } else {
                if (single.maxValue > maxDayValue) {
                    maxDayValue = singleByDays.get(i).maxValue;
                }
                if (singleByDays.get(i).minValue < minDayValue) {
                    minDayValue = singleByDays.get(i).minValue;
                }
            }
        }
        avgValue = avgValue / singleByDays.size();
        // The day-level row is looked up and stamped with the start of newDetail's day.
        List<BloodOxSummary> singleByTypeAllDay =getInstance().getHeartRateDao().getToday(DateUtils.startOfDay(newDetail.timestamp));
        // Keeps at most one day-level row per day: none found inserts one, exactly one is updated
        // in place (after the empty check, size() <= 1 can only mean 1), and two or more are all
        // deleted and replaced by one fresh row.
        if (singleByTypeAllDay==null||singleByTypeAllDay.isEmpty()) {
            BloodOxSummary daySc = new BloodOxSummary(maxDayValue, minDayValue,DateUtils.startOfDay(newDetail.timestamp), true, false);
            daySc.averageValue = avgValue;
            database.bloodOxDao().insert(daySc);//创建一条日级别的数据
        } else {
            if (singleByTypeAllDay.size() <= 1) {
                BloodOxSummary oldDetail=singleByTypeAllDay.get(singleByTypeAllDay.size() - 1);
                oldDetail.maxValue = maxDayValue;
                oldDetail.minValue = minDayValue;
                oldDetail.timestamp = DateUtils.startOfDay(newDetail.timestamp);
                oldDetail.averageValue = avgValue;
                database.bloodOxDao().update(oldDetail);//更新日级别的数据
            } else {
                for (BloodOxSummary bsc : singleByTypeAllDay) {
                    getInstance().getHeartRateDao().deleteItem(bsc);//删除冗余数据
                }
                BloodOxSummary daySc = new BloodOxSummary(maxDayValue, minDayValue,DateUtils.startOfDay(newDetail.timestamp), true, false);
                daySc.averageValue = avgValue;
                database.bloodOxDao().insert(daySc);//创建一条日级别的数据
            }
        }


        // Month figures come from the rows between the month's start and end. Max and min are
        // seeded with the day values and the average with 0, so a null or empty result stores the
        // day max and min with average 0; otherwise the first row replaces both seeds and the day
        // step's max, min and average rule applies.
        List<BloodOxSummary> singleByInMonth =
                getInstance().getHeartRateDao().getByMonthRange(DateUtils.startOfMonth(newDetail.timestamp),
                        DateUtils.endOfMonth(newDetail.timestamp));
        int avgMonthlyValue = 0;
        int maxMonthValue = maxDayValue;
        int minMonthValue = minDayValue;
        if (singleByInMonth != null && !singleByInMonth.isEmpty()) {
            for (int i = 0; i < singleByInMonth.size(); i++) {
                avgMonthlyValue += singleByInMonth.get(i).averageValue;
                BloodOxSummary single = singleByInMonth.get(i);
                if (i == 0) {
                    maxMonthValue = single.maxValue;
                    minMonthValue = single.minValue;
                } else {
                    if (single.maxValue > maxMonthValue) {
                        maxMonthValue = singleByInMonth.get(i).maxValue;
                    }
                    if (singleByInMonth.get(i).minValue < minMonthValue) {
                        minMonthValue = singleByInMonth.get(i).minValue;
                    }
                }
            }
            avgMonthlyValue = avgMonthlyValue / singleByInMonth.size();
        }
        // Same at-most-one rule as for the day row, with the two-or-more case tested first; every
        // branch stamps the row with the start of newDetail's day.
        List<BloodOxSummary> singleByMonth = getInstance().getHeartRateDao().getByMonth(DateUtils.startOfMonth(newDetail.timestamp));
        if (singleByMonth==null||singleByMonth.isEmpty()) {
            // Month rows are also stamped with the start of newDetail's day. The last two constructor flags,
            // false and true, mark a month row, matching the day and month fields set in the
            // update branch.
            BloodOxSummary monthSc = new BloodOxSummary(maxMonthValue, minMonthValue,DateUtils.startOfDay(newDetail.timestamp), false, true);//创建一条月级别的数据
            monthSc.averageValue = avgMonthlyValue;
            database.bloodOxDao().insert(monthSc);
        } else {
            if (singleByMonth.size() > 1) {
                for (BloodOxSummary bsc : singleByMonth) {
                    getInstance().getHeartRateDao().deleteItem(bsc);
                }
                BloodOxSummary monthSc = new BloodOxSummary(maxMonthValue, minMonthValue,DateUtils.startOfDay(newDetail.timestamp), false, true);
                monthSc.averageValue = avgMonthlyValue;
                database.bloodOxDao().insert(monthSc);
            } else {
                BloodOxSummary oldDetail=singleByMonth.get(singleByMonth.size() - 1);
                oldDetail.maxValue = maxMonthValue;
                oldDetail.minValue = minMonthValue;
                oldDetail.averageValue = avgMonthlyValue;
                // The update branch sets both flags itself, so a matched row ends as a month row
                // whatever flags it carried before.
                oldDetail.isDayStatistics = false;
                oldDetail.isMonthStatistics = true;
                oldDetail.timestamp = DateUtils.startOfDay(newDetail.timestamp);
                getInstance().getHeartRateDao().update(oldDetail);
            }
        }
    }

    /**
     * Same three steps as saveBloodOxSummary on HeartRateSummary rows. The difference is that the
     * sample row keeps newDetail's averageValue instead of averaging max and min.
     */
    public final void saveHeartRateSummary(HeartRateSummary newDetail) {
        List<HeartRateSummary> byMinute =
                getInstance().getBloodPressureDao().getBetween(DateUtils.startOfMinute(newDetail.timestamp),
                        DateUtils.endOfHour(newDetail.timestamp));
        // The same minute test as the blood-oxygen save: the last row returned is overwritten only
        // when it falls in newDetail's minute; otherwise newDetail is inserted as given.
        if (byMinute==null||byMinute.isEmpty() || DateUtils.startOfMinute(byMinute.get(byMinute.size() - 1).timestamp) != DateUtils.startOfMinute(newDetail.timestamp)) {
            database.heartDao().insertItem(newDetail);
        } else {
            HeartRateSummary oldDetail = byMinute.get(byMinute.size() - 1);
            oldDetail.maxValue = newDetail.maxValue;
            oldDetail.minValue = newDetail.minValue;
            oldDetail.timestamp = newDetail.timestamp;
            // dayTime, monthTime and yearTime are derived from oldDetail.timestamp after it was
            // set to newDetail.timestamp, so they match newDetail's time.
            oldDetail.dayTime = DateUtils.startOfDay(oldDetail.timestamp);
            oldDetail.monthTime = DateUtils.startOfMonth(oldDetail.timestamp);
            oldDetail.yearTime = DateUtils.startOfYear(oldDetail.timestamp);
            oldDetail.averageValue = newDetail.averageValue;
            database.heartDao().updateItem(oldDetail);
        }
        // Rows to aggregate come from getStatisticsByDay; the existing day-level rows are fetched
        // separately by getByDay below.
        List<HeartRateSummary> singleByDays = getInstance().getBloodPressureDao().getStatisticsByDay(DateUtils.startOfDay(newDetail.timestamp));
        int avgValue = 0;
        int maxDayValue = 0;
        int minDayValue = 0;
        for (int i = 0; i < singleByDays.size(); i++) {
            avgValue += singleByDays.get(i).averageValue;
            HeartRateSummary single = singleByDays.get(i);
            if (i == 0) {
                maxDayValue = single.maxValue;
                minDayValue = single.minValue;
            } else {
                if (single.maxValue > maxDayValue) {
                    maxDayValue = singleByDays.get(i).maxValue;
                }
                if (singleByDays.get(i).minValue < minDayValue) {
                    minDayValue = singleByDays.get(i).minValue;
                }
            }
        }
        // Integer average as before: averages 70, 75 and 82 sum to 227, and 227 / 3 gives 75.
        avgValue = avgValue / singleByDays.size();
        List<HeartRateSummary> singleByTypeAllDay = getInstance().getBloodPressureDao().getByDay(DateUtils.startOfDay(newDetail.timestamp));
        if (singleByTypeAllDay==null||singleByTypeAllDay.isEmpty()) {
            HeartRateSummary daySc = new HeartRateSummary(maxDayValue, minDayValue, DateUtils.startOfDay(newDetail.timestamp),true, false);
            daySc.averageValue = avgValue;
            database.heartDao().insertItem(daySc);//创建一条日级别的数据
        } else {
            if (singleByTypeAllDay.size() <= 1) {
                HeartRateSummary oldDetail = singleByTypeAllDay.get(singleByTypeAllDay.size() - 1);
                oldDetail.maxValue = maxDayValue;
                oldDetail.minValue = minDayValue;
                oldDetail.timestamp = DateUtils.startOfDay(newDetail.timestamp);
                oldDetail.averageValue = avgValue;
                database.heartDao().updateItem(oldDetail);
            } else {
                for (HeartRateSummary bsc : singleByTypeAllDay) {
                    getInstance().getBloodPressureDao().deleteItem(bsc);//删除冗余数据
                }
                HeartRateSummary daySc = new HeartRateSummary(maxDayValue, minDayValue, DateUtils.startOfDay(newDetail.timestamp),true, false);
                daySc.averageValue = avgValue;
                database.heartDao().insertItem(daySc);//创建一条日级别的数据
            }
        }

        // When getStatisticsBetween returns null or nothing, the month row gets the day max and
        // min with average 0.
        List<HeartRateSummary> singleByInMonth =
                getInstance().getBloodPressureDao().getStatisticsBetween(DateUtils.startOfMonth(newDetail.timestamp),
                        DateUtils.endOfMonth(newDetail.timestamp));
        int avgMonthlyValue = 0;
        int maxMonthValue = maxDayValue;
        int minMonthValue = minDayValue;
        if (singleByInMonth != null && !singleByInMonth.isEmpty()) {
            for (int i = 0; i < singleByInMonth.size(); i++) {
                avgMonthlyValue += singleByInMonth.get(i).averageValue;
                HeartRateSummary single = singleByInMonth.get(i);
                if (i == 0) {
                    maxMonthValue = single.maxValue;
                    minMonthValue = single.minValue;
                } else {
                    if (single.maxValue > maxMonthValue) {
                        maxMonthValue = singleByInMonth.get(i).maxValue;
                    }
                    if (singleByInMonth.get(i).minValue < minMonthValue) {
                        minMonthValue = singleByInMonth.get(i).minValue;
                    }
                }
            }
            avgMonthlyValue = avgMonthlyValue / singleByInMonth.size();
        }
        List<HeartRateSummary> singleByMonth = getInstance().getBloodPressureDao().getStatisticsByMonth(DateUtils.startOfMonth(newDetail.timestamp));
        if (singleByMonth==null||singleByMonth.isEmpty()) {
            HeartRateSummary monthSc = new HeartRateSummary(maxMonthValue, minMonthValue, DateUtils.startOfDay(newDetail.timestamp),false, true);//创建一条月级别的数据
            monthSc.averageValue = avgMonthlyValue;
            database.heartDao().insertItem(monthSc);
        } else {
            // One month row is updated in place and retagged; two or more are deleted and replaced
            // by one, so at most one month row remains.
            if (singleByMonth.size() <= 1) {
                HeartRateSummary oldDetail = singleByMonth.get(singleByMonth.size() - 1);
                oldDetail.maxValue = maxMonthValue;
                oldDetail.minValue = minMonthValue;
                oldDetail.averageValue = avgMonthlyValue;
                oldDetail.isDayStatistics = false;
                oldDetail.isMonthStatistics = true;
                oldDetail.timestamp = DateUtils.startOfDay(newDetail.timestamp);
                database.heartDao().updateItem(oldDetail);
            } else {
                for (HeartRateSummary bsc : singleByMonth) {
                    getInstance().getBloodPressureDao().deleteItem(bsc);
                }
                HeartRateSummary monthSc = new HeartRateSummary(maxMonthValue, minMonthValue, DateUtils.startOfDay(newDetail.timestamp),false, true);
                monthSc.averageValue = avgMonthlyValue;
                database.heartDao().insertItem(monthSc);
            }
        }
    }

    /**
     * Files one StepSummary through the same three levels, but step rows carry a single steps
     * count: the minute row copies it, the day row takes the count of the last raw row, and the
     * month row takes a sum over rows.
     */
    public final void saveStepSummary(StepSummary lastDay) {
        List<StepSummary> byMinute =
                getInstance().getSpo2Dao().getBetween(DateUtils.startOfMinute(lastDay.timestamp),
                        DateUtils.endOfHour(lastDay.timestamp));
        // A matching minute overwrites steps and the derived times only; step rows have no max,
        // min or average to refresh.
        if (byMinute==null||byMinute.isEmpty() || DateUtils.startOfMinute(byMinute.get(byMinute.size() - 1).timestamp) != DateUtils.startOfMinute(lastDay.timestamp)) {
            database.bloodOxLocalDao().insert(lastDay);
        } else {
            StepSummary oldDetail = byMinute.get(byMinute.size() - 1);
            oldDetail.steps = lastDay.steps;
            oldDetail.timestamp = lastDay.timestamp;
            oldDetail.dayTime = DateUtils.startOfDay(oldDetail.timestamp);
            oldDetail.monthTime = DateUtils.startOfMonth(oldDetail.timestamp);
            oldDetail.yearTime = DateUtils.startOfYear(oldDetail.timestamp);
            database.bloodOxLocalDao().update(oldDetail);
        }
        // The loop assigns the same value on every pass, so maxValue ends as the steps of the last
        // row getRawByDay returns, or 0 for an empty list. Example: rows with 1200, 3400 and 5100
        // steps give 5100.
        List<StepSummary> singleByDays = getInstance().getSpo2Dao().getRawByDay(DateUtils.startOfDay(lastDay.timestamp));
        int maxValue = 0;
        for (int i = 0; i < singleByDays.size(); i++) {
            maxValue = singleByDays.get(singleByDays.size() - 1).steps;
        }
        // At most one day row again: none found inserts one, one is updated and flagged as a day
        // row, more are all deleted and replaced.
        List<StepSummary> singleByTypeAllDay=getInstance().getSpo2Dao().getByDay(DateUtils.startOfDay(lastDay.timestamp));
        if (singleByTypeAllDay==null|| singleByTypeAllDay.isEmpty()) {
            StepSummary daySc = new StepSummary(maxValue,DateUtils.startOfDay(lastDay.timestamp), true, false);
            database.bloodOxLocalDao().insert(daySc);//创建一条日级别的数据
        } else {
            if (singleByTypeAllDay.size() <= 1) {
                StepSummary oldDetail = singleByTypeAllDay.get(singleByTypeAllDay.size() - 1);
                oldDetail.steps = maxValue;
                oldDetail.timestamp = DateUtils.startOfDay(lastDay.timestamp);
                oldDetail.isDayStatistics = true;
                database.bloodOxLocalDao().update(oldDetail);
            } else {
                for (StepSummary bsc : singleByTypeAllDay) {
                    getInstance().getSpo2Dao().delete(bsc);//删除冗余数据
                }
                StepSummary daySc = new StepSummary(maxValue,DateUtils.startOfDay(lastDay.timestamp), true, false);
                database.bloodOxLocalDao().insert(daySc);//创建一条日级别的数据
            }
        }

        // avgMonthlyValue is never divided, so it ends as the sum of steps over the rows returned.
        // Example: day rows of 5100 and 7000 steps store 12100 on the month row; an empty list
        // stores 0.
        List<StepSummary> singleByInMonth = getInstance().getSpo2Dao().getDayStatisticsBetween(DateUtils.startOfMonth(lastDay.timestamp),
                        DateUtils.endOfMonth(lastDay.timestamp));
        int avgMonthlyValue = 0;
        for (int i = 0; i < singleByInMonth.size(); i++) {
            avgMonthlyValue += singleByInMonth.get(i).steps;
        }
        // Month row handling mirrors the day row: insert when none, update and retag when one,
        // delete all and insert one when several.
        List<StepSummary> singleByMonth=getInstance().getSpo2Dao().getByMonth(DateUtils.startOfMonth(lastDay.timestamp));
        if (singleByMonth==null||singleByMonth.isEmpty()) {
            StepSummary monthSc = new StepSummary(avgMonthlyValue,DateUtils.startOfDay(lastDay.timestamp), false, true);
            database.bloodOxLocalDao().insert(monthSc);
        } else {
            if (singleByMonth.size() <= 1) {
                StepSummary oldDetail = singleByMonth.get(singleByMonth.size() - 1);
                oldDetail.steps = avgMonthlyValue;
                oldDetail.timestamp = DateUtils.startOfDay(lastDay.timestamp);
                oldDetail.isDayStatistics = false;
                oldDetail.isMonthStatistics = true;
                database.bloodOxLocalDao().update(oldDetail);
            } else {
                for (StepSummary bsc : singleByMonth) {
                    getInstance().getSpo2Dao().delete(bsc);
                }
                StepSummary monthSc = new StepSummary(avgMonthlyValue,DateUtils.startOfDay(lastDay.timestamp), false, true);
                database.bloodOxLocalDao().insert(monthSc);
            }
        }
    }

    /**
     * Collapses sample rows for one day that share both time and value, for three sample types. It
     * first counts each time and value pair per type, then, for each pair seen more than once,
     * deletes by time and value and inserts one new sample with the same pair. Pairs seen once are
     * left untouched. HashMap iteration order is unspecified, so the order in which pairs are
     * rewritten is arbitrary.
     */
    @SuppressLint("NewApi")
    public final void removeDuplicates(long day) {

        // 步数数据表集合
        List<StepSample> stepSamples = getWorkoutDao().getLocalDatasByDay(day);
        // 睡眠数据数据表集合
        List<HeartRateSample> sleepSamples = getSleepDao().getByDay(day);
        // 心率数据表集合
        List<BloodOxSample> heartRateSamples = getStepDao().getByDayTime(day);

        // One count map per sample type, keyed by time and value joined with a colon: time 5000
        // with value 72 becomes "5000:72".
        Map<String, Integer> stepSampleCounts = new HashMap<>();
        Map<String, Integer> sleepSampleCounts = new HashMap<>();
        Map<String, Integer> heartRateSampleCounts = new HashMap<>();

        // 步数数据表重复数据
        for (StepSample sample : stepSamples) {
            // 以时间和数值为key，统计出现次数
            String key = sample.time + ":" + sample.value;
            // getOrDefault starts an unseen key at 0, so the first sample stores a count of 1.
            // Map.getOrDefault is available on Android from API level 24.
            stepSampleCounts.put(key, stepSampleCounts.getOrDefault(key, 0) + 1);
        }

        // 睡眠数据表集合重复数据
        for (HeartRateSample sample : sleepSamples) {
            String key = sample.time + ":" + sample.value;
            sleepSampleCounts.put(key, sleepSampleCounts.getOrDefault(key, 0) + 1);
        }

        // 心率数据表重复数据
        for (BloodOxSample sample : heartRateSamples) {
            String key = sample.time + ":" + sample.value;
            heartRateSampleCounts.put(key, heartRateSampleCounts.getOrDefault(key, 0) + 1);
        }

        // 删除步数数据重复数据
        for (Map.Entry<String, Integer> entry : stepSampleCounts.entrySet()) {
            if (entry.getValue() > 1) {
                // Splitting the key recovers the pair: "5000:72" yields time 5000 and value 72,
                // and "5000:-1" still splits into two parts because only the colon separates them.
                String[] keyParts = entry.getKey().split(":");
                long timestamp = Long.parseLong(keyParts[0]);
                int value = Integer.parseInt(keyParts[1]);
                // The first delete call already removes every copy; one copy is stored again below.
                for (int i = 1; i < entry.getValue(); i++) {
                    getWorkoutDao().deleteByTimeAndValue(timestamp, value);
                }
                // A count of 3 makes two delete calls and then this one insert, leaving a single
                // row for the pair.
                getWorkoutDao().insertAll(Collections.singletonList(new StepSample(value, timestamp)));
            }
        }

        // 删除睡眠数据重复数据
        for (Map.Entry<String, Integer> entry : sleepSampleCounts.entrySet()) {
            if (entry.getValue() > 1) {
                String[] keyParts = entry.getKey().split(":");
                long timestamp = Long.parseLong(keyParts[0]);
                int value = Integer.parseInt(keyParts[1]);
                // The same delete-then-reinsert sequence for HeartRateSample rows through
                // getSleepDao.
                for (int i = 1; i < entry.getValue(); i++) {
                    getSleepDao().deleteByTimeAndValue(timestamp, value);
                }
                getSleepDao().insertAll(Collections.singletonList(new HeartRateSample(value, timestamp)));
            }
        }

        // 删除心率数据重复数据
        for (Map.Entry<String, Integer> entry : heartRateSampleCounts.entrySet()) {
            if (entry.getValue() > 1) {
                String[] keyParts = entry.getKey().split(":");
                long timestamp = Long.parseLong(keyParts[0]);
                int value = Integer.parseInt(keyParts[1]);
                // The same sequence for BloodOxSample rows through getStepDao.
                for (int i = 1; i < entry.getValue(); i++) {
                    getStepDao().deleteByTimeAndValue(timestamp, value);
                }
                getStepDao().insertAll(Collections.singletonList(new BloodOxSample(value, timestamp)));
            }
        }
    }
}
