/*
 * Implements LocalHeartDataDao on the heart_local_datas table, whose rows hold a sample value, its
 * time, an hour key and a day key. Writes take any prepared statement with a() and fill it, then
 * call c(), run the statement or adapter, call n() on success, and call k() plus d() in finally.
 * getByDay reads rows through an Android Cursor into HeartRateSample objects.
 */
package app.blood.data;

import android.database.Cursor;

import b1.r_2;
import b1.t_2;

import d1.b_2;

import f1.f_2;

import entity.HeartRateSample;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class LocalHeartDataDaoImpl implements LocalHeartDataDao {
  public final r_2 __db;

  public final LocalInsertAdapter __insertionAdapterOfHeartRateSample;

  public final LocalClearQuery __preparedStmtOfClear;

  public final LocalDeleteQuery __preparedStmtOfDeleteByTimeAndValue;

  @Override
  public final void clear() {
    this.__db.b();
    f_2 _stmt = this.__preparedStmtOfClear.a();
    this.__db.c();
    try {
      _stmt.E();
      this.__db.n();
    } finally {
      this.__db.k();
      this.__preparedStmtOfClear.d(_stmt);
    }
  }

  /**
   * Deletes every row whose time and value both equal the arguments. With samples at time 5000
   * valued 70 and 72, passing 5000 and 70 removes only the first, while duplicates sharing both
   * values are all removed.
   */
  @Override
  public final void deleteByTimeAndValue(long time, int value) {
    this.__db.b();
    f_2 _stmt = this.__preparedStmtOfDeleteByTimeAndValue.a();
    // Placeholders are filled before c(), in SQL order: time at index 1, then value at index 2.
    int _argIndex = 1;
    _stmt.y(_argIndex, time);
    _argIndex = 2;
    _stmt.y(_argIndex,value);
    this.__db.c();
    try {
      _stmt.E();
      this.__db.n();
    } finally {
      this.__db.k();
      this.__preparedStmtOfDeleteByTimeAndValue.d(_stmt);
    }
  }

  /**
   * The whole list goes through one g() call between c() and k(), so if g() throws partway, n() is
   * never reached for the batch.
   */
  @Override
  public final void insertAll(List<HeartRateSample> samples) {
    this.__db.b();
    this.__db.c();
    try {
      this.__insertionAdapterOfHeartRateSample.g(samples);
      this.__db.n();
    } finally {
      this.__db.k();
    }
  }

  /**
   * Returns every sample whose day_time equals dayTime, oldest first. Value and time go through
   * the constructor, while id, hourTime and dayTime are set afterwards.
   */
  @Override
  public final List<HeartRateSample> getByDay(long dayTime) {
    final String _sql = "SELECT * FROM heart_local_datas WHERE day_time = ? ORDER BY time ASC";
    final t_2 _statement = t_2.g(_sql, 1);
    int _argIndex = 1;
    _statement.y(_argIndex, dayTime);
    this.__db.b();
    final Cursor _cursor = this.__db.m(_statement);
    try {
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      final int _cursorIndexOfValue = b_2.a(_cursor, "value");
      final int _cursorIndexOfTime = b_2.a(_cursor, "time");
      final int _cursorIndexOfHourTime = b_2.a(_cursor, "hour_time");
      final int _cursorIndexOfDayTime = b_2.a(_cursor, "day_time");
      final List<HeartRateSample> _result = new ArrayList<HeartRateSample>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HeartRateSample _item;
        final int _tmpValue;
        _tmpValue = _cursor.getInt(_cursorIndexOfValue);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item = new HeartRateSample(_tmpValue,_tmpTime);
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

  public LocalHeartDataDaoImpl(final r_2 __db) {
    super();
    this.__db = __db;
    this.__insertionAdapterOfHeartRateSample = new LocalInsertAdapter(__db);
    // Flags are created but never kept.
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    this.__preparedStmtOfClear = new LocalClearQuery(__db);
    this.__preparedStmtOfDeleteByTimeAndValue = new LocalDeleteQuery(__db);
  }
}
