/*
 * Builds the concrete health database on top of HealthDatabase. e wires an open helper whose
 * callback creates six data tables plus room_master_table, and whose validateSchema checks each of
 * those six tables against a descriptor built in code. The same six table names go to b1.k_2 in d,
 * and h lists the six DAO interfaces, each with an empty class list. Each DAO getter creates its
 * implementation on first call, passing this database, and caches it in a volatile field, so all
 * callers share one instance per DAO. The CREATE TABLE text and the descriptors in validateSchema
 * describe the same tables and must change together.
 */
package com.bririvan.hisport.room;

import android.content.Context;

import app.blood.data.BloodDataDaoImpl;
import app.blood.data.BloodDataDao;
import app.blood.data.BloodLocalDataDao;
import app.blood.data.BloodLocalDataDaoImpl;
import dao.BloodOxLocalDaoImpl;
import dao.HeartDaoImpl;
import dao.HeartLocalDaoImpl;
import app.blood.data.HeartRecordDao;
import app.blood.data.LocalHeartDataDao;
import app.blood.data.StatisticsDao;
import dao.StepLocalDaoImpl;
import app.blood.data.StepLocalDataDao;

import b1.e_2;
import app.room.HealthDatabaseOpenHelper;
import app.room.HealthDatabaseOpenHelper.ValidationResult;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HealthDatabase_Impl extends HealthDatabase {
    /**
     * Each of these six fields stays null until its getter first runs, then holds the one instance
     * that getter returns from then on; volatile lets the getter's unlocked first read see an
     * instance that another thread stored inside the lock.
     */
    public volatile HeartDaoImpl heartDaoImpl;
    public volatile BloodDataDaoImpl bloodOxDaoImpl;
    /**
     * Filled by bloodOxLocalDao, which returns it under the HeartRecordDao type.
     */
    public volatile BloodOxLocalDaoImpl bloodOxLocalDaoImpl;
    public volatile HeartLocalDaoImpl heartLocalDaoImpl;
    /**
     * Filled by stepDao with a BloodLocalDataDaoImpl, returned under the BloodLocalDataDao type.
     */
    public volatile BloodLocalDataDaoImpl stepDaoImpl;
    public volatile StepLocalDaoImpl stepLocalDaoImpl;

    /**
     * The schema half of the open helper; database is the one whose handle and invalidation
     * tracker HealthDatabaseOpenHelper sets up when the file opens.
     */
    public abstract static class SchemaDelegate extends HealthDatabaseOpenHelper.SchemaCallback {
        /**
         * Final and set once in the constructor, so each subclass instance stays tied to the
         * database it was built with.
         */
        public final HealthDatabase_Impl database;

        public SchemaDelegate(HealthDatabase_Impl database) {
            this.database = database;
        }
    }

    /**
     * Builds the open helper first and checks the context only afterwards, so a null context
     * throws IllegalArgumentException after the callback exists but before g1.b_2 is made;
     * config.c is passed on without any check.
     */
    @Override
    public final f1.c e(e_2 config) {
        // Callback with two parts: createAllTables creates the tables, and validateSchema compares the tables already on disk
        // with the layout expected here.
        final HealthDatabaseOpenHelper _openCallback = new HealthDatabaseOpenHelper(config, new SchemaDelegate(this) {
            // Creates all tables and stores the schema identity hash.
            @Override
            public final void createAllTables(final f1.b_2 _db) {
                ((g1.a_2) _db).v("CREATE TABLE IF NOT EXISTS `heart_datas` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `max_value` INTEGER NOT NULL, `min_value` INTEGER NOT NULL, `average_value` INTEGER NOT NULL, `time` INTEGER NOT NULL, `day_time` INTEGER NOT NULL, `month_time` INTEGER NOT NULL, `year_time` INTEGER NOT NULL, `is_day_statistics` INTEGER NOT NULL, `is_month_statistics` INTEGER NOT NULL)");
                ((g1.a_2) _db).v("CREATE TABLE IF NOT EXISTS `blood_datas` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `max_value` INTEGER NOT NULL, `min_value` INTEGER NOT NULL, `average_value` INTEGER NOT NULL, `time` INTEGER NOT NULL, `day_time` INTEGER NOT NULL, `month_time` INTEGER NOT NULL, `year_time` INTEGER NOT NULL, `is_day_statistics` INTEGER NOT NULL, `is_month_statistics` INTEGER NOT NULL)");
                ((g1.a_2) _db).v("CREATE TABLE IF NOT EXISTS `step_datas` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `step` INTEGER NOT NULL, `time` INTEGER NOT NULL, `day_time` INTEGER NOT NULL, `month_time` INTEGER NOT NULL, `year_time` INTEGER NOT NULL, `is_day_statistics` INTEGER NOT NULL, `is_month_statistics` INTEGER NOT NULL)");
                ((g1.a_2) _db).v("CREATE TABLE IF NOT EXISTS `heart_local_datas` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` INTEGER NOT NULL, `time` INTEGER NOT NULL, `hour_time` INTEGER NOT NULL, `day_time` INTEGER NOT NULL)");
                ((g1.a_2) _db).v("CREATE TABLE IF NOT EXISTS `blood_local_datas` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` INTEGER NOT NULL, `time` INTEGER NOT NULL, `hour_time` INTEGER NOT NULL, `day_time` INTEGER NOT NULL)");
                ((g1.a_2) _db).v("CREATE TABLE IF NOT EXISTS `step_local_datas` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` INTEGER NOT NULL, `time` INTEGER NOT NULL, `hour_time` INTEGER NOT NULL, `day_time` INTEGER NOT NULL)");
                ((g1.a_2) _db).v("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                ((g1.a_2) _db).v("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '02ec013ce39f41d66a8e2fa5972411c0')");
            }

            // Compares each existing table with the expected schema.
            @Override
            public final ValidationResult validateSchema(final f1.b_2 _db) {
                // Capacity 10 equals the number of columns put below; the map is keyed by column
                // name, so a repeated name would replace the earlier entry instead of adding one.
                final HashMap<String, d1.e_2.a_2> _columnsHeartData =
                        new HashMap<>(10);
                // id is the only column given 1 as the fourth argument, and it is the column
                // declared PRIMARY KEY AUTOINCREMENT in createAllTables; every column here passes
                // true, and each is NOT NULL in that CREATE TABLE text.
                _columnsHeartData.put("id", new d1.e_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsHeartData.put("max_value", new d1.e_2.a_2("max_value", "INTEGER", true, 0, null, 1));
                _columnsHeartData.put("min_value", new d1.e_2.a_2("min_value", "INTEGER", true, 0, null, 1));
                _columnsHeartData.put("average_value", new d1.e_2.a_2("average_value", "INTEGER", true, 0, null, 1));
                _columnsHeartData.put("time", new d1.e_2.a_2("time", "INTEGER", true, 0, null, 1));
                _columnsHeartData.put("day_time", new d1.e_2.a_2("day_time", "INTEGER", true, 0, null, 1));
                _columnsHeartData.put("month_time", new d1.e_2.a_2("month_time", "INTEGER", true, 0, null, 1));
                _columnsHeartData.put("year_time", new d1.e_2.a_2("year_time", "INTEGER", true, 0, null, 1));
                _columnsHeartData.put("is_day_statistics", new d1.e_2.a_2("is_day_statistics", "INTEGER", true, 0, null, 1));
                _columnsHeartData.put("is_month_statistics", new d1.e_2.a_2("is_month_statistics", "INTEGER", true, 0, null, 1));
                // The sets named for foreign keys and indices stay empty; the CREATE TABLE text
                // for heart_datas declares neither.
                final HashSet<d1.e_2.b_2> _foreignKeysHeartData =
                        new HashSet<>(0);
                final HashSet<d1.e_2.d_2> _indicesHeartData = new HashSet<>(0);
                // Expected descriptor: the table name plus the column map and the two empty sets
                // built just above.
                final d1.e_2 _infoHeartData = new d1.e_2("heart_datas", _columnsHeartData,
                        _foreignKeysHeartData, _indicesHeartData);
                // Descriptor that d1.e_2.a returns for _db and this table name; the expected one
                // is compared against it.
                final d1.e_2 _existingHeartData = d1.e_2.a(_db, "heart_datas");
                // The outcome rests on d1.e_2.equals, and the method returns at the first table
                // that differs, so tables later in this method go unchecked in that call.
                if (!_infoHeartData.equals(_existingHeartData)) {
                    // The message joins the table name, a class name and both descriptors as
                    // strings, expected first and found second, and is paired with false.
                    return new ValidationResult(false,
                            "heart_datas(com.bririvan.hisport.room.healthdata.HeartBean).\n Expected:\n" + _infoHeartData
                            + "\n Found:\n" + _existingHeartData);
                }
                // Same ten column names and arguments as heart_datas, now checked against
                // blood_datas.
                final HashMap<String, d1.e_2.a_2> _columnsBloodOxData =
                        new HashMap<>(10);
                _columnsBloodOxData.put("id", new d1.e_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsBloodOxData.put("max_value", new d1.e_2.a_2("max_value", "INTEGER", true, 0, null, 1));
                _columnsBloodOxData.put("min_value", new d1.e_2.a_2("min_value", "INTEGER", true, 0, null, 1));
                _columnsBloodOxData.put("average_value", new d1.e_2.a_2("average_value", "INTEGER", true, 0, null, 1));
                _columnsBloodOxData.put("time", new d1.e_2.a_2("time", "INTEGER", true, 0, null, 1));
                _columnsBloodOxData.put("day_time", new d1.e_2.a_2("day_time", "INTEGER", true, 0, null, 1));
                _columnsBloodOxData.put("month_time", new d1.e_2.a_2("month_time", "INTEGER", true, 0, null, 1));
                _columnsBloodOxData.put("year_time", new d1.e_2.a_2("year_time", "INTEGER", true, 0, null, 1));
                _columnsBloodOxData.put("is_day_statistics", new d1.e_2.a_2("is_day_statistics", "INTEGER", true, 0, null, 1));
                _columnsBloodOxData.put("is_month_statistics", new d1.e_2.a_2("is_month_statistics", "INTEGER", true, 0, null, 1));
                final HashSet<d1.e_2.b_2> _foreignKeysBloodOxData =
                        new HashSet<>(0);
                final HashSet<d1.e_2.d_2> _indicesBloodOxData = new HashSet<>(0);
                final d1.e_2 _infoBloodOxData = new d1.e_2("blood_datas", _columnsBloodOxData,
                        _foreignKeysBloodOxData, _indicesBloodOxData);
                final d1.e_2 _existingBloodOxData = d1.e_2.a(_db, "blood_datas");
                // Same check and message shape as heart_datas, with the BloodOxBean class name in
                // the text.
                if (!_infoBloodOxData.equals(_existingBloodOxData)) {
                    return new ValidationResult(false,
                            "blood_datas(com.bririvan.hisport.room.healthdata.BloodOxBean).\n Expected:\n" + _infoBloodOxData
                            + "\n Found:\n" + _existingBloodOxData);
                }
                // step_datas has eight columns: the single step column takes the place of
                // max_value, min_value and average_value, so 10 - 3 + 1 = 8, and the rest repeat.
                final HashMap<String, d1.e_2.a_2> _columnsStepData = new HashMap<>(8);
                _columnsStepData.put("id", new d1.e_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsStepData.put("step", new d1.e_2.a_2("step", "INTEGER", true, 0, null, 1));
                _columnsStepData.put("time", new d1.e_2.a_2("time", "INTEGER", true, 0, null, 1));
                _columnsStepData.put("day_time", new d1.e_2.a_2("day_time", "INTEGER", true, 0, null, 1));
                _columnsStepData.put("month_time", new d1.e_2.a_2("month_time", "INTEGER", true, 0, null, 1));
                _columnsStepData.put("year_time", new d1.e_2.a_2("year_time", "INTEGER", true, 0, null, 1));
                _columnsStepData.put("is_day_statistics", new d1.e_2.a_2("is_day_statistics", "INTEGER", true, 0, null, 1));
                _columnsStepData.put("is_month_statistics", new d1.e_2.a_2("is_month_statistics", "INTEGER", true, 0, null, 1));
                final HashSet<d1.e_2.b_2> _foreignKeysStepData =
                        new HashSet<>(0);
                final HashSet<d1.e_2.d_2> _indicesStepData = new HashSet<>(0);
                final d1.e_2 _infoStepData = new d1.e_2("step_datas", _columnsStepData,
                        _foreignKeysStepData, _indicesStepData);
                final d1.e_2 _existingStepData = d1.e_2.a(_db, "step_datas");
                if (!_infoStepData.equals(_existingStepData)) {
                    return new ValidationResult(false,
                            "step_datas(com.bririvan.hisport.room.healthdata.StepBean).\n Expected:\n" + _infoStepData
                            + "\n Found:\n" + _existingStepData);
                }
                // The three local tables share one five-column layout: id, value, time, hour_time
                // and day_time, with no month or year columns and no statistics flags.
                final HashMap<String, d1.e_2.a_2> _columnsHeartLocalData =
                        new HashMap<>(5);
                _columnsHeartLocalData.put("id", new d1.e_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsHeartLocalData.put("value", new d1.e_2.a_2("value", "INTEGER", true, 0, null, 1));
                _columnsHeartLocalData.put("time", new d1.e_2.a_2("time", "INTEGER", true, 0, null, 1));
                _columnsHeartLocalData.put("hour_time", new d1.e_2.a_2("hour_time", "INTEGER", true, 0, null, 1));
                _columnsHeartLocalData.put("day_time", new d1.e_2.a_2("day_time", "INTEGER", true, 0, null, 1));
                final HashSet<d1.e_2.b_2> _foreignKeysHeartLocalData =
                        new HashSet<>(0);
                final HashSet<d1.e_2.d_2> _indicesHeartLocalData = new HashSet<>(0);
                final d1.e_2 _infoHeartLocalData = new d1.e_2("heart_local_datas",
                        _columnsHeartLocalData, _foreignKeysHeartLocalData, _indicesHeartLocalData);
                final d1.e_2 _existingHeartLocalData = d1.e_2.a(_db, "heart_local_datas");
                // A mismatch here returns before blood_local_datas and step_local_datas are
                // checked.
                if (!_infoHeartLocalData.equals(_existingHeartLocalData)) {
                    return new ValidationResult(false,
                            "heart_local_datas(com.bririvan.hisport.room.healthdata.HeartLocalBean).\n Expected:\n"
                            + _infoHeartLocalData + "\n Found:\n" + _existingHeartLocalData);
                }
                // blood_local_datas is checked with the same five columns; its message carries the
                // BloodOxLocalBean class name.
                final HashMap<String, d1.e_2.a_2> _columnsBloodOxLocalData =
                        new HashMap<>(5);
                _columnsBloodOxLocalData.put("id", new d1.e_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsBloodOxLocalData.put("value", new d1.e_2.a_2("value", "INTEGER", true, 0, null, 1));
                _columnsBloodOxLocalData.put("time", new d1.e_2.a_2("time", "INTEGER", true, 0, null, 1));
                _columnsBloodOxLocalData.put("hour_time", new d1.e_2.a_2("hour_time", "INTEGER", true, 0, null, 1));
                _columnsBloodOxLocalData.put("day_time", new d1.e_2.a_2("day_time", "INTEGER", true, 0, null, 1));
                final HashSet<d1.e_2.b_2> _foreignKeysBloodOxLocalData =
                        new HashSet<>(0);
                final HashSet<d1.e_2.d_2> _indicesBloodOxLocalData = new HashSet<>(0);
                final d1.e_2 _infoBloodOxLocalData = new d1.e_2("blood_local_datas",
                        _columnsBloodOxLocalData, _foreignKeysBloodOxLocalData, _indicesBloodOxLocalData);
                final d1.e_2 _existingBloodOxLocalData = d1.e_2.a(_db, "blood_local_datas");
                if (!_infoBloodOxLocalData.equals(_existingBloodOxLocalData)) {
                    return new ValidationResult(false,
                            "blood_local_datas(com.bririvan.hisport.room.healthdata.BloodOxLocalBean).\n Expected:\n"
                            + _infoBloodOxLocalData + "\n Found:\n" + _existingBloodOxLocalData);
                }
                // Last table checked; reaching it means all five earlier tables already matched.
                final HashMap<String, d1.e_2.a_2> _columnsStepLocalData =
                        new HashMap<>(5);
                _columnsStepLocalData.put("id", new d1.e_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsStepLocalData.put("value", new d1.e_2.a_2("value", "INTEGER", true, 0, null, 1));
                _columnsStepLocalData.put("time", new d1.e_2.a_2("time", "INTEGER", true, 0, null, 1));
                _columnsStepLocalData.put("hour_time", new d1.e_2.a_2("hour_time", "INTEGER", true, 0, null, 1));
                _columnsStepLocalData.put("day_time", new d1.e_2.a_2("day_time", "INTEGER", true, 0, null, 1));
                final HashSet<d1.e_2.b_2> _foreignKeysStepLocalData =
                        new HashSet<>(0);
                final HashSet<d1.e_2.d_2> _indicesStepLocalData = new HashSet<>(0);
                final d1.e_2 _infoStepLocalData = new d1.e_2("step_local_datas",
                        _columnsStepLocalData, _foreignKeysStepLocalData, _indicesStepLocalData);
                final d1.e_2 _existingStepLocalData = d1.e_2.a(_db, "step_local_datas");
                if (!_infoStepLocalData.equals(_existingStepLocalData)) {
                    return new ValidationResult(false,
                            "step_local_datas(com.bririvan.hisport.room.healthdata.StepLocalBean).\n Expected:\n"
                            + _infoStepLocalData + "\n Found:\n" + _existingStepLocalData);
                }
                // Reached only when all six tables equal their expected descriptors, so no message
                // is needed; room_master_table is not checked here.
                return new ValidationResult(true, null);
            }
        });
        // Both values come from the config passed into e; _context is checked before use, _name is
        // not.
        final Context _context = config.b;
        final String _name = config.c;
        // Throwing here means no helper is returned for a config without a context.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The object built is a g1.b_2 holding the context, the name and the callback made above,
        // returned under the f1.c type; the fixed false is passed through as is.
        return new g1.b_2(_context, _name, _openCallback, false);
    }

    /**
     * Returns a fixed-size empty list backed by a zero-length c1.b_2 array, so calling add on it
     * throws UnsupportedOperationException.
     */
    @Override
    public final List f() {
        return Arrays.asList(new c1.b_2[0]);
    }

    /**
     * A fresh empty HashSet on each call, so a caller that adds to it does not change later
     * results.
     */
    @Override
    public final Set<Class<? extends c1.a_2>> g() {
        return new HashSet<>();
    }

    /**
     * Builds a new map on every call with one entry per DAO interface, six in all, each mapped to
     * Collections.emptyList(), which is immutable.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> h() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap =
                new HashMap<>();
        _typeConvertersMap.put(BloodLocalDataDao.class, Collections.emptyList());
        _typeConvertersMap.put(StatisticsDao.class, Collections.emptyList());
        _typeConvertersMap.put(HeartRecordDao.class, Collections.emptyList());
        _typeConvertersMap.put(LocalHeartDataDao.class, Collections.emptyList());
        _typeConvertersMap.put(BloodDataDao.class, Collections.emptyList());
        _typeConvertersMap.put(StepLocalDataDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * Passes this database, two empty maps and exactly the six data tables created in
     * createAllTables; room_master_table is left out of the list.
     */
    @Override
    public final b1.k_2 d() {
        // Both maps are passed empty, so no shadow-table or view-table entries reach b1.k_2.
        final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new b1.k_2(this, _shadowTablesMap, _viewTables, "heart_datas",
                "blood_datas", "step_datas", "heart_local_datas", "blood_local_datas",
                "step_local_datas");
    }

    /**
     * Double-checked locking: the first null test skips the lock once the DAO exists, and the
     * second test inside synchronized(this) stops two threads that both saw null from making two
     * instances; returns a HeartDaoImpl under the StatisticsDao type.
     */
    @Override
    public final StatisticsDao heartDao() {
        if (heartDaoImpl != null) {
            return heartDaoImpl;
        } else {
            // Locks on the database object itself, the same lock all six getters use, so only one
            // DAO is being created at a time.
            synchronized (this) {
                if (heartDaoImpl == null) {
                    heartDaoImpl = new HeartDaoImpl(this);
                }
                // Returned inside the lock, so a thread that lost the race returns the instance
                // the winner stored.
                return heartDaoImpl;
            }
        }
    }

    /**
     * Same pattern as heartDao; returns a BloodDataDaoImpl under the BloodDataDao type.
     */
    @Override
    public final BloodDataDao bloodOxDao() {
        if (bloodOxDaoImpl != null) {
            return bloodOxDaoImpl;
        } else {
            synchronized (this) {
                if (bloodOxDaoImpl == null) {
                    bloodOxDaoImpl = new BloodDataDaoImpl(this);
                }
                return bloodOxDaoImpl;
            }
        }
    }

    /**
     * Same pattern; the field is stepDaoImpl, but it holds a BloodLocalDataDaoImpl returned as
     * BloodLocalDataDao.
     */
    @Override
    public final BloodLocalDataDao stepDao() {
        if (stepDaoImpl != null) {
            return stepDaoImpl;
        } else {
            synchronized (this) {
                if (stepDaoImpl == null) {
                    stepDaoImpl = new BloodLocalDataDaoImpl(this);
                }
                return stepDaoImpl;
            }
        }
    }

    /**
     * Same pattern; returns a HeartLocalDaoImpl under the LocalHeartDataDao type.
     */
    @Override
    public final LocalHeartDataDao heartLocalDao() {
        if (heartLocalDaoImpl != null) {
            return heartLocalDaoImpl;
        } else {
            synchronized (this) {
                if (heartLocalDaoImpl == null) {
                    heartLocalDaoImpl = new HeartLocalDaoImpl(this);
                }
                return heartLocalDaoImpl;
            }
        }
    }

    /**
     * Same pattern; returns a BloodOxLocalDaoImpl under the HeartRecordDao type.
     */
    @Override
    public final HeartRecordDao bloodOxLocalDao() {
        if (bloodOxLocalDaoImpl != null) {
            return bloodOxLocalDaoImpl;
        } else {
            synchronized (this) {
                if (bloodOxLocalDaoImpl == null) {
                    bloodOxLocalDaoImpl = new BloodOxLocalDaoImpl(this);
                }
                return bloodOxLocalDaoImpl;
            }
        }
    }

    /**
     * Same pattern; returns a StepLocalDaoImpl under the StepLocalDataDao type.
     */
    @Override
    public final StepLocalDataDao stepLocalDao() {
        if (stepLocalDaoImpl != null) {
            return stepLocalDaoImpl;
        } else {
            synchronized (this) {
                if (stepLocalDaoImpl == null) {
                    stepLocalDaoImpl = new StepLocalDaoImpl(this);
                }
                // Read inside the lock, so every caller after the first receives the same stored
                // instance.
                return stepLocalDaoImpl;
            }
        }
    }
}
