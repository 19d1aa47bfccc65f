/*
 * Stores BloodOxSample rows in blood_local_datas through one shared r_2 handle. Bulk inserts go
 * through one adapter, while clearing and the time-and-value delete reuse statements taken with
 * a() and returned with d() in finally. Every write calls b(), then c(), runs its statement, calls
 * n() only on success, and always calls k(). The one read fills a single ? with dayTime and copies
 * each cursor row into a new BloodOxSample, in time order.
 */
package app.blood.data;

import android.database.Cursor;

import b1.r_2;
import b1.t_2;
import d1.b_2;

import entity.BloodOxSample;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BloodLocalDataDaoImpl implements BloodLocalDataDao {
    public final r_2 database;

    public final BloodLocalDataInsertAdapter insertionAdapterOfBloodLocalData;

    public final BloodLocalDataClearQuery clearQuery;

    public final BloodLocalDataDeleteQuery deleteQuery;

    public BloodLocalDataDaoImpl(r_2 database) {
        super();
        this.database = database;
        this.insertionAdapterOfBloodLocalData = new BloodLocalDataInsertAdapter(database);
        // created but never kept
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.clearQuery = new BloodLocalDataClearQuery(database);
        this.deleteQuery = new BloodLocalDataDeleteQuery(database);
    }

    @Override
    public void insertAll(final List<BloodOxSample> users) {
        this.database.b();
        this.database.c();
        try {
            this.insertionAdapterOfBloodLocalData.g(users);
            this.database.n();
        } finally {
            this.database.k();
        }
    }

    @Override
    public void clearAll() {
        this.database.b();
        final f1.f_2 _stmt = this.clearQuery.a();
        this.database.c();
        try {
            _stmt.E();
            this.database.n();
        } finally {
            this.database.k();
            this.clearQuery.d(_stmt);
        }
    }

    /**
     * Removes every row whose time and value both match, so duplicate samples with the same time
     * and value all go in one call. The arguments are bound before c(), time at position 1 and
     * value at position 2, in the order of the ? marks in the SQL.
     */
    @Override
    public void deleteByTimeAndValue(final long time, final int value) {
        this.database.b();
        final f1.f_2 _stmt = this.deleteQuery.a();
        int _argIndex = 1;
        _stmt.y(_argIndex, time);
        _argIndex = 2;
        _stmt.y(_argIndex, value);
        this.database.c();
        try {
            _stmt.E();
            this.database.n();
        } finally {
            this.database.k();
            this.deleteQuery.d(_stmt);
        }
    }

    /**
     * Returns only rows whose day_time equals dayTime exactly, earliest first. hour_time is read
     * with getInt, while the other times use getLong.
     */
    @Override
    public List<BloodOxSample> getByDayTime(final long dayTime) {
        final String _sql = "SELECT * FROM blood_local_datas WHERE day_time = ? ORDER BY time ASC";
        final t_2 _statement = t_2.g(_sql, 1);
        _statement.y(1, dayTime);
        this.database.b();
        final Cursor _cursor = this.database.m(_statement);
        try {
            final int _cursorIndexOfId = b_2.a(_cursor, "id");
            final int _cursorIndexOfValue = b_2.a(_cursor, "value");
            final int _cursorIndexOfTime = b_2.a(_cursor, "time");
            final int _cursorIndexOfHourTime = b_2.a(_cursor, "hour_time");
            final int _cursorIndexOfDayTime = b_2.a(_cursor, "day_time");
            final ArrayList<BloodOxSample> _result = new ArrayList<BloodOxSample>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final int _tmpValue;
                _tmpValue = _cursor.getInt(_cursorIndexOfValue);
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final BloodOxSample _item;
                // The constructor takes value and time; id, hourTime and dayTime are assigned
                // after it.
                _item = new BloodOxSample(_tmpValue, _tmpTime);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.id = _tmpId;
                final int _tmpHourTime;
                _tmpHourTime = _cursor.getInt(_cursorIndexOfHourTime);
                _item.hourTime = _tmpHourTime;
                final long _tmpDayTime;
                _tmpDayTime = _cursor.getLong(_cursorIndexOfDayTime);
                _item.dayTime = _tmpDayTime;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.k();
        }
    }
}
