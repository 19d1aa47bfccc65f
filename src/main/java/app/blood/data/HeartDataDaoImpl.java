/*
 * Implements HeartDataDao on the heart_datas table. Each row holds max, min and average values, a
 * time, day, month and year keys, and two flags that mark day-statistics or month-statistics rows.
 * Writes go through the three adapters or the prepared delete-all query, with __db.c() called
 * before the write, __db.n() reached only when the write returned normally, and __db.k() in a
 * finally block. Reads build a t_2 from fixed SQL, get an Android Cursor from __db.m(), and copy
 * each row into a HeartRateSummary. They close the cursor before calling k() on the statement. The
 * read queries differ only in which flag and which time key they filter on.
 */
package app.blood.data;

import android.database.Cursor;

import b1.r_2;
import b1.t_2;

import d1.b_2;

import f1.f_2;

import entity.HeartRateSummary;

import java.util.ArrayList;
import java.util.List;

public class HeartDataDaoImpl implements HeartDataDao {
  /**
   * Shared by every method and passed to each adapter and query in the constructor, so all of them
   * work against the same r_2.
   */
  public final r_2 __db;

  /**
   * Used by insertItem; its SQL replaces a row on a unique-key clash instead of failing.
   */
  public final InsertAdapter __insertionAdapterOfHeartRateSummary;

  /**
   * Used by deleteItem; it matches by id alone, so the item's other fields play no part in the
   * delete.
   */
  public final DeleteAdapter __deletionAdapterOfHeartRateSummary;

  /**
   * Used by updateItem; it rewrites every column of the row carrying the item's id.
   */
  public final UpdateAdapter __updateAdapterOfHeartRateSummary;

  /**
   * Used by deleteAll; its SQL has no placeholders, so nothing is filled in before E() runs.
   */
  public final DeleteAllQuery __preparedStmtOfDeleteAll;

  /**
   * Empties heart_datas of raw rows and both kinds of statistics rows alike. The statement is
   * taken from a() before c(), and is passed to d() after k() in the finally block, so d()
   * receives it even when E() throws.
   */
  @Override
  public final void deleteAll() {
    this.__db.b();
    f_2 _stmt = this.__preparedStmtOfDeleteAll.a();
    this.__db.c();
    try {
      _stmt.E();
      // Reached only when E() returned normally; on an exception control jumps to finally and n()
      // is never called.
      this.__db.n();
    } finally {
      this.__db.k();
      this.__preparedStmtOfDeleteAll.d(_stmt);
    }
  }

  /**
   * Returns raw rows only: both flags must be 0, so day or month statistics rows in the range are
   * left out. Both bounds are inclusive; with start 1000 and end 2000, rows at time 1000 and at
   * 2000 are both returned. The SQL has no ORDER BY, so SQLite sets the row order, not this
   * method.
   */
  @Override
  public final List<HeartRateSummary> getBetween(long start, long end) {
    final String _sql = "SELECT * FROM heart_datas WHERE time >= ? AND  time <= ? ANd  is_day_statistics = 0  ANd is_month_statistics = 0";
    // The 2 equals the number of ? placeholders; indices count from 1, so start fills the first
    // and end the second.
    final t_2 _statement = t_2.g(_sql, 2);
    int _argIndex = 1;
    _statement.y(_argIndex, start);
    _argIndex = 2;
    _statement.y(_argIndex, end);
    this.__db.b();
    final Cursor _cursor = this.__db.m(_statement);
    try {
      // Each column index is computed once from its name before the loop, and every row then
      // reuses it.
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      final int _cursorIndexOfMaxValue = b_2.a(_cursor, "max_value");
      final int _cursorIndexOfMinValue = b_2.a(_cursor, "min_value");
      final int _cursorIndexOfAverageValue = b_2.a(_cursor, "average_value");
      final int _cursorIndexOfTime = b_2.a(_cursor, "time");
      final int _cursorIndexOfDayTime = b_2.a(_cursor, "day_time");
      final int _cursorIndexOfMonthTime = b_2.a(_cursor, "month_time");
      final int _cursorIndexOfYearTime = b_2.a(_cursor, "year_time");
      final int _cursorIndexOfIsDayStatistics = b_2.a(_cursor, "is_day_statistics");
      final int _cursorIndexOfIsMonthStatistics = b_2.a(_cursor, "is_month_statistics");
      // getCount() presizes the list; a query that matches nothing gives an empty list, not null.
      final List<HeartRateSummary> _result = new ArrayList<HeartRateSummary>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HeartRateSummary _item;
        final int _tmpMaxValue;
        _tmpMaxValue = _cursor.getInt(_cursorIndexOfMaxValue);
        final int _tmpMinValue;
        _tmpMinValue = _cursor.getInt(_cursorIndexOfMinValue);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final boolean _tmpIsDayStatistics;
        final int _tmp;
        // SQLite has no boolean type, so the flag comes back as an integer; any nonzero value,
        // such as 1 or 2, becomes true and 0 becomes false.
        _tmp = _cursor.getInt(_cursorIndexOfIsDayStatistics);
        _tmpIsDayStatistics = _tmp != 0;
        final boolean _tmpIsMonthStatistics;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMonthStatistics);
        _tmpIsMonthStatistics = _tmp_1 != 0;
        // The constructor takes max, min, time and the two flags. The id, average and day, month
        // and year keys are assigned as fields afterwards, so a change to the constructor's
        // parameters must be mirrored here.
        _item = new HeartRateSummary(_tmpMaxValue,_tmpMinValue,_tmpTime,_tmpIsDayStatistics,_tmpIsMonthStatistics);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final int _tmpAverageValue;
        _tmpAverageValue = _cursor.getInt(_cursorIndexOfAverageValue);
        _item.averageValue = _tmpAverageValue;
        final long _tmpDayTime;
        _tmpDayTime = _cursor.getLong(_cursorIndexOfDayTime);
        _item.dayTime = _tmpDayTime;
        final long _tmpMonthTime;
        _tmpMonthTime = _cursor.getLong(_cursorIndexOfMonthTime);
        _item.monthTime = _tmpMonthTime;
        final long _tmpYearTime;
        _tmpYearTime = _cursor.getLong(_cursorIndexOfYearTime);
        _item.yearTime = _tmpYearTime;
        _result.add(_item);
      }
      return _result;
    } finally {
      // In finally, the cursor is closed even when a getter throws, and the statement's k() runs
      // only after that close.
      _cursor.close();
      _statement.k();
    }
  }

  /**
   * Removes the row whose id equals item.id; when no row has that id the DELETE affects nothing.
   * It uses the same c(), n(), k() order as deleteAll, but through the adapter's f() rather than a
   * prepared query.
   */
  @Override
  public final void deleteItem(HeartRateSummary item) {
    this.__db.b();
    this.__db.c();
    try {
      this.__deletionAdapterOfHeartRateSummary.f(item);
      this.__db.n();
    } finally {
      this.__db.k();
    }
  }

  /**
   * Returns day-statistics rows whose day_time equals day exactly, oldest time first. The month
   * flag is not tested, so only is_day_statistics decides. The day argument must use the same
   * encoding as the stored day_time values, since the match is plain equality.
   */
  @Override
  public final List<HeartRateSummary> getByDay(long day) {
    final String _sql = "SELECT * FROM heart_datas WHERE day_time = ? And is_day_statistics = 1 ORDER BY time ASC";
    // One placeholder, so the count passed is 1 and day fills index 1.
    final t_2 _statement = t_2.g(_sql, 1);
    int _argIndex = 1;
    _statement.y(_argIndex, day);
    this.__db.b();
    final Cursor _cursor = this.__db.m(_statement);
    try {
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      final int _cursorIndexOfMaxValue = b_2.a(_cursor, "max_value");
      final int _cursorIndexOfMinValue = b_2.a(_cursor, "min_value");
      final int _cursorIndexOfAverageValue = b_2.a(_cursor, "average_value");
      final int _cursorIndexOfTime = b_2.a(_cursor, "time");
      final int _cursorIndexOfDayTime = b_2.a(_cursor, "day_time");
      final int _cursorIndexOfMonthTime = b_2.a(_cursor, "month_time");
      final int _cursorIndexOfYearTime = b_2.a(_cursor, "year_time");
      final int _cursorIndexOfIsDayStatistics = b_2.a(_cursor, "is_day_statistics");
      final int _cursorIndexOfIsMonthStatistics = b_2.a(_cursor, "is_month_statistics");
      // Rows are mapped as in getBetween: nonzero integers become true flags, five values go
      // through the constructor, and the rest are set as fields.
      final List<HeartRateSummary> _result = new ArrayList<HeartRateSummary>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HeartRateSummary _item;
        final int _tmpMaxValue;
        _tmpMaxValue = _cursor.getInt(_cursorIndexOfMaxValue);
        final int _tmpMinValue;
        _tmpMinValue = _cursor.getInt(_cursorIndexOfMinValue);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final boolean _tmpIsDayStatistics;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDayStatistics);
        _tmpIsDayStatistics = _tmp != 0;
        final boolean _tmpIsMonthStatistics;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMonthStatistics);
        _tmpIsMonthStatistics = _tmp_1 != 0;
        _item = new HeartRateSummary(_tmpMaxValue,_tmpMinValue,_tmpTime,_tmpIsDayStatistics,_tmpIsMonthStatistics);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final int _tmpAverageValue;
        _tmpAverageValue = _cursor.getInt(_cursorIndexOfAverageValue);
        _item.averageValue = _tmpAverageValue;
        final long _tmpDayTime;
        _tmpDayTime = _cursor.getLong(_cursorIndexOfDayTime);
        _item.dayTime = _tmpDayTime;
        final long _tmpMonthTime;
        _tmpMonthTime = _cursor.getLong(_cursorIndexOfMonthTime);
        _item.monthTime = _tmpMonthTime;
        final long _tmpYearTime;
        _tmpYearTime = _cursor.getLong(_cursorIndexOfYearTime);
        _item.yearTime = _tmpYearTime;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.k();
    }
  }

  /**
   * Rewrites every column of the stored row whose id matches item.id; with no matching id nothing
   * changes. If f() throws, n() is skipped while k() still runs in finally.
   */
  @Override
  public final void updateItem(HeartRateSummary item) {
    this.__db.b();
    this.__db.c();
    try {
      this.__updateAdapterOfHeartRateSummary.f(item);
      this.__db.n();
    } finally {
      this.__db.k();
    }
  }

  /**
   * Stores item through the insert adapter, where an id of 0 is sent as NULL and a row that
   * clashes on a unique key is replaced. The call order matches updateItem, with h() in place of
   * f().
   */
  @Override
  public final void insertItem(HeartRateSummary item) {
    this.__db.b();
    this.__db.c();
    try {
      this.__insertionAdapterOfHeartRateSummary.h(item);
      this.__db.n();
    } finally {
      this.__db.k();
    }
  }

  /**
   * Returns day-statistics rows with time in [start, end). The lower bound is inclusive and the
   * upper exclusive, unlike getBetween. With start 1000 and end 2000 a row at 2000 is left out, so
   * back-to-back ranges such as [1000, 2000) and [2000, 3000) never return the same row. Results
   * are sorted by time ascending.
   */
  @Override
  public final List<HeartRateSummary> getStatisticsBetween(long start, long end) {
    final String _sql = "SELECT * FROM heart_datas WHERE time >= ? AND  time < ? And is_day_statistics = 1 ORDER BY time ASC";
    // Two placeholders: start fills index 1 and end fills index 2.
    final t_2 _statement = t_2.g(_sql, 2);
    int _argIndex = 1;
    _statement.y(_argIndex, start);
    _argIndex = 2;
    _statement.y(_argIndex, end);
    this.__db.b();
    final Cursor _cursor = this.__db.m(_statement);
    try {
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      final int _cursorIndexOfMaxValue = b_2.a(_cursor, "max_value");
      final int _cursorIndexOfMinValue = b_2.a(_cursor, "min_value");
      final int _cursorIndexOfAverageValue = b_2.a(_cursor, "average_value");
      final int _cursorIndexOfTime = b_2.a(_cursor, "time");
      final int _cursorIndexOfDayTime = b_2.a(_cursor, "day_time");
      final int _cursorIndexOfMonthTime = b_2.a(_cursor, "month_time");
      final int _cursorIndexOfYearTime = b_2.a(_cursor, "year_time");
      final int _cursorIndexOfIsDayStatistics = b_2.a(_cursor, "is_day_statistics");
      final int _cursorIndexOfIsMonthStatistics = b_2.a(_cursor, "is_month_statistics");
      final List<HeartRateSummary> _result = new ArrayList<HeartRateSummary>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HeartRateSummary _item;
        final int _tmpMaxValue;
        _tmpMaxValue = _cursor.getInt(_cursorIndexOfMaxValue);
        final int _tmpMinValue;
        _tmpMinValue = _cursor.getInt(_cursorIndexOfMinValue);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final boolean _tmpIsDayStatistics;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDayStatistics);
        _tmpIsDayStatistics = _tmp != 0;
        final boolean _tmpIsMonthStatistics;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMonthStatistics);
        _tmpIsMonthStatistics = _tmp_1 != 0;
        _item = new HeartRateSummary(_tmpMaxValue,_tmpMinValue,_tmpTime,_tmpIsDayStatistics,_tmpIsMonthStatistics);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final int _tmpAverageValue;
        _tmpAverageValue = _cursor.getInt(_cursorIndexOfAverageValue);
        _item.averageValue = _tmpAverageValue;
        final long _tmpDayTime;
        _tmpDayTime = _cursor.getLong(_cursorIndexOfDayTime);
        _item.dayTime = _tmpDayTime;
        final long _tmpMonthTime;
        _tmpMonthTime = _cursor.getLong(_cursorIndexOfMonthTime);
        _item.monthTime = _tmpMonthTime;
        final long _tmpYearTime;
        _tmpYearTime = _cursor.getLong(_cursorIndexOfYearTime);
        _item.yearTime = _tmpYearTime;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.k();
    }
  }

  /**
   * Returns rows flagged as month statistics whose month_time equals month, oldest first; the day
   * flag is not checked.
   */
  @Override
  public final List<HeartRateSummary> getMonthStatisticsByMonth(long month) {
    final String _sql = "SELECT * FROM heart_datas WHERE month_time = ? And is_month_statistics = 1 ORDER BY time ASC";
    final t_2 _statement = t_2.g(_sql, 1);
    int _argIndex = 1;
    _statement.y(_argIndex, month);
    this.__db.b();
    final Cursor _cursor = this.__db.m(_statement);
    try {
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      final int _cursorIndexOfMaxValue = b_2.a(_cursor, "max_value");
      final int _cursorIndexOfMinValue = b_2.a(_cursor, "min_value");
      final int _cursorIndexOfAverageValue = b_2.a(_cursor, "average_value");
      final int _cursorIndexOfTime = b_2.a(_cursor, "time");
      final int _cursorIndexOfDayTime = b_2.a(_cursor, "day_time");
      final int _cursorIndexOfMonthTime = b_2.a(_cursor, "month_time");
      final int _cursorIndexOfYearTime = b_2.a(_cursor, "year_time");
      final int _cursorIndexOfIsDayStatistics = b_2.a(_cursor, "is_day_statistics");
      final int _cursorIndexOfIsMonthStatistics = b_2.a(_cursor, "is_month_statistics");
      // As in the other reads, a month with no matching rows gives an empty list.
      final List<HeartRateSummary> _result = new ArrayList<HeartRateSummary>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HeartRateSummary _item;
        final int _tmpMaxValue;
        _tmpMaxValue = _cursor.getInt(_cursorIndexOfMaxValue);
        final int _tmpMinValue;
        _tmpMinValue = _cursor.getInt(_cursorIndexOfMinValue);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final boolean _tmpIsDayStatistics;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDayStatistics);
        _tmpIsDayStatistics = _tmp != 0;
        final boolean _tmpIsMonthStatistics;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMonthStatistics);
        _tmpIsMonthStatistics = _tmp_1 != 0;
        _item = new HeartRateSummary(_tmpMaxValue,_tmpMinValue,_tmpTime,_tmpIsDayStatistics,_tmpIsMonthStatistics);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final int _tmpAverageValue;
        _tmpAverageValue = _cursor.getInt(_cursorIndexOfAverageValue);
        _item.averageValue = _tmpAverageValue;
        final long _tmpDayTime;
        _tmpDayTime = _cursor.getLong(_cursorIndexOfDayTime);
        _item.dayTime = _tmpDayTime;
        final long _tmpMonthTime;
        _tmpMonthTime = _cursor.getLong(_cursorIndexOfMonthTime);
        _item.monthTime = _tmpMonthTime;
        final long _tmpYearTime;
        _tmpYearTime = _cursor.getLong(_cursorIndexOfYearTime);
        _item.yearTime = _tmpYearTime;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.k();
    }
  }

  /**
   * Returns the day-statistics rows of one month: month_time must equal month and
   * is_day_statistics must be 1. Only the flag differs from getMonthStatisticsByMonth, which takes
   * the same argument.
   */
  @Override
  public final List<HeartRateSummary> getDayStatisticsByMonth(long month) {
    final String _sql = "SELECT * FROM heart_datas WHERE month_time = ? And is_day_statistics = 1 ORDER BY time ASC";
    final t_2 _statement = t_2.g(_sql, 1);
    int _argIndex = 1;
    _statement.y(_argIndex, month);
    this.__db.b();
    final Cursor _cursor = this.__db.m(_statement);
    try {
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      final int _cursorIndexOfMaxValue = b_2.a(_cursor, "max_value");
      final int _cursorIndexOfMinValue = b_2.a(_cursor, "min_value");
      final int _cursorIndexOfAverageValue = b_2.a(_cursor, "average_value");
      final int _cursorIndexOfTime = b_2.a(_cursor, "time");
      final int _cursorIndexOfDayTime = b_2.a(_cursor, "day_time");
      final int _cursorIndexOfMonthTime = b_2.a(_cursor, "month_time");
      final int _cursorIndexOfYearTime = b_2.a(_cursor, "year_time");
      final int _cursorIndexOfIsDayStatistics = b_2.a(_cursor, "is_day_statistics");
      final int _cursorIndexOfIsMonthStatistics = b_2.a(_cursor, "is_month_statistics");
      final List<HeartRateSummary> _result = new ArrayList<HeartRateSummary>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HeartRateSummary _item;
        final int _tmpMaxValue;
        _tmpMaxValue = _cursor.getInt(_cursorIndexOfMaxValue);
        final int _tmpMinValue;
        _tmpMinValue = _cursor.getInt(_cursorIndexOfMinValue);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final boolean _tmpIsDayStatistics;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDayStatistics);
        _tmpIsDayStatistics = _tmp != 0;
        final boolean _tmpIsMonthStatistics;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMonthStatistics);
        _tmpIsMonthStatistics = _tmp_1 != 0;
        _item = new HeartRateSummary(_tmpMaxValue,_tmpMinValue,_tmpTime,_tmpIsDayStatistics,_tmpIsMonthStatistics);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final int _tmpAverageValue;
        _tmpAverageValue = _cursor.getInt(_cursorIndexOfAverageValue);
        _item.averageValue = _tmpAverageValue;
        final long _tmpDayTime;
        _tmpDayTime = _cursor.getLong(_cursorIndexOfDayTime);
        _item.dayTime = _tmpDayTime;
        final long _tmpMonthTime;
        _tmpMonthTime = _cursor.getLong(_cursorIndexOfMonthTime);
        _item.monthTime = _tmpMonthTime;
        final long _tmpYearTime;
        _tmpYearTime = _cursor.getLong(_cursorIndexOfYearTime);
        _item.yearTime = _tmpYearTime;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.k();
    }
  }

  /**
   * Returns raw rows for one day_time, leaving out both kinds of statistics rows, sorted by time
   * ascending. It uses the same flag filter as getBetween, but keys on day_time instead of a time
   * range and sorts its result.
   */
  @Override
  public final List<HeartRateSummary> getRawByDay(long day) {
    final String _sql = "SELECT * FROM heart_datas WHERE day_time = ? ANd is_day_statistics = 0  ANd is_month_statistics = 0 ORDER BY time ASC";
    final t_2 _statement = t_2.g(_sql, 1);
    int _argIndex = 1;
    _statement.y(_argIndex, day);
    this.__db.b();
    final Cursor _cursor = this.__db.m(_statement);
    try {
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      final int _cursorIndexOfMaxValue = b_2.a(_cursor, "max_value");
      final int _cursorIndexOfMinValue = b_2.a(_cursor, "min_value");
      final int _cursorIndexOfAverageValue = b_2.a(_cursor, "average_value");
      final int _cursorIndexOfTime = b_2.a(_cursor, "time");
      final int _cursorIndexOfDayTime = b_2.a(_cursor, "day_time");
      final int _cursorIndexOfMonthTime = b_2.a(_cursor, "month_time");
      final int _cursorIndexOfYearTime = b_2.a(_cursor, "year_time");
      final int _cursorIndexOfIsDayStatistics = b_2.a(_cursor, "is_day_statistics");
      final int _cursorIndexOfIsMonthStatistics = b_2.a(_cursor, "is_month_statistics");
      final List<HeartRateSummary> _result = new ArrayList<HeartRateSummary>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HeartRateSummary _item;
        final int _tmpMaxValue;
        _tmpMaxValue = _cursor.getInt(_cursorIndexOfMaxValue);
        final int _tmpMinValue;
        _tmpMinValue = _cursor.getInt(_cursorIndexOfMinValue);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final boolean _tmpIsDayStatistics;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDayStatistics);
        _tmpIsDayStatistics = _tmp != 0;
        final boolean _tmpIsMonthStatistics;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMonthStatistics);
        _tmpIsMonthStatistics = _tmp_1 != 0;
        _item = new HeartRateSummary(_tmpMaxValue,_tmpMinValue,_tmpTime,_tmpIsDayStatistics,_tmpIsMonthStatistics);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final int _tmpAverageValue;
        _tmpAverageValue = _cursor.getInt(_cursorIndexOfAverageValue);
        _item.averageValue = _tmpAverageValue;
        final long _tmpDayTime;
        _tmpDayTime = _cursor.getLong(_cursorIndexOfDayTime);
        _item.dayTime = _tmpDayTime;
        final long _tmpMonthTime;
        _tmpMonthTime = _cursor.getLong(_cursorIndexOfMonthTime);
        _item.monthTime = _tmpMonthTime;
        final long _tmpYearTime;
        _tmpYearTime = _cursor.getLong(_cursorIndexOfYearTime);
        _item.yearTime = _tmpYearTime;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.k();
    }
  }

  /**
   * Returns month-statistics rows whose year_time equals year, sorted by time. For a year holding
   * twelve month summaries the list has twelve entries, earliest first.
   */
  @Override
  public final List<HeartRateSummary> getMonthStatisticsByYear(long year) {
    final String _sql = "SELECT * FROM heart_datas WHERE year_time = ? And is_month_statistics = 1 ORDER BY time ASC";
    final t_2 _statement = t_2.g(_sql, 1);
    int _argIndex = 1;
    _statement.y(_argIndex, year);
    this.__db.b();
    final Cursor _cursor = this.__db.m(_statement);
    try {
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      final int _cursorIndexOfMaxValue = b_2.a(_cursor, "max_value");
      final int _cursorIndexOfMinValue = b_2.a(_cursor, "min_value");
      final int _cursorIndexOfAverageValue = b_2.a(_cursor, "average_value");
      final int _cursorIndexOfTime = b_2.a(_cursor, "time");
      final int _cursorIndexOfDayTime = b_2.a(_cursor, "day_time");
      final int _cursorIndexOfMonthTime = b_2.a(_cursor, "month_time");
      final int _cursorIndexOfYearTime = b_2.a(_cursor, "year_time");
      final int _cursorIndexOfIsDayStatistics = b_2.a(_cursor, "is_day_statistics");
      final int _cursorIndexOfIsMonthStatistics = b_2.a(_cursor, "is_month_statistics");
      final List<HeartRateSummary> _result = new ArrayList<HeartRateSummary>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HeartRateSummary _item;
        final int _tmpMaxValue;
        _tmpMaxValue = _cursor.getInt(_cursorIndexOfMaxValue);
        final int _tmpMinValue;
        _tmpMinValue = _cursor.getInt(_cursorIndexOfMinValue);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final boolean _tmpIsDayStatistics;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDayStatistics);
        _tmpIsDayStatistics = _tmp != 0;
        final boolean _tmpIsMonthStatistics;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMonthStatistics);
        _tmpIsMonthStatistics = _tmp_1 != 0;
        _item = new HeartRateSummary(_tmpMaxValue,_tmpMinValue,_tmpTime,_tmpIsDayStatistics,_tmpIsMonthStatistics);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final int _tmpAverageValue;
        _tmpAverageValue = _cursor.getInt(_cursorIndexOfAverageValue);
        _item.averageValue = _tmpAverageValue;
        final long _tmpDayTime;
        _tmpDayTime = _cursor.getLong(_cursorIndexOfDayTime);
        _item.dayTime = _tmpDayTime;
        final long _tmpMonthTime;
        _tmpMonthTime = _cursor.getLong(_cursorIndexOfMonthTime);
        _item.monthTime = _tmpMonthTime;
        final long _tmpYearTime;
        _tmpYearTime = _cursor.getLong(_cursorIndexOfYearTime);
        _item.yearTime = _tmpYearTime;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.k();
    }
  }

  /**
   * Builds every adapter and the delete-all query on the same r_2 passed in; all five fields are
   * final and assigned only here.
   */
  public HeartDataDaoImpl(final r_2 __db) {
    super();
    this.__db = __db;
    this.__insertionAdapterOfHeartRateSummary = new InsertAdapter(__db);
    this.__deletionAdapterOfHeartRateSummary = new DeleteAdapter(__db);
    this.__updateAdapterOfHeartRateSummary = new UpdateAdapter(__db);
    this.__preparedStmtOfDeleteAll = new DeleteAllQuery(__db);
  }
}
