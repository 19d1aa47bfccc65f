/*
 * Stores and reads StepSummary rows in step_datas, each holding a step count, a time, day, month
 * and year keys, and two flags that mark a row as day-level or month-level. Write methods call
 * __db.b() first, then c(), run one adapter or the delete-all statement inside try, call n() only
 * if that work returns, and call k() in finally. Read methods fill a SELECT with one or two long
 * arguments, filter by a time window or by one period key plus the flag columns, and turn every
 * cursor row into a StepSummary. Rows with both flags at 0 are read only by getBetween and
 * getRawByDay.
 */
package app.blood.data;

import android.database.Cursor;

import b1.r_2;
import b1.t_2;

import model.StepSummary;

import java.util.ArrayList;
import java.util.List;

/**
 * Every operation here goes through the r_2 given to the constructor, either directly or through
 * the adapters built from it.
 */
public class StepDataDaoImpl implements HeartRecordDao {
   /**
    * Used by every method and by the four helper objects below; being final, it is never replaced
    * after construction.
    */
   public final r_2 __db;
   /**
    * These helpers are built once per DAO instance and reused on every call, not created per
    * operation.
    */
   public final StepDataInsertAdapter __insertAdapterOfStepSummary;
   public final StepDataDeleteAdapter __deleteAdapterOfStepSummary;
   public final StepDataUpdateAdapter __updateAdapterOfStepSummary;
   /**
    * Holds the unfiltered delete used by clearAll, which takes a statement from it with a() and
    * passes it back to d() on each call.
    */
   public final StepDataDeleteAllQuery __preparedStmtOfDeleteAll;

   public StepDataDaoImpl(r_2 __db) {
      this.__db = __db;
      this.__insertAdapterOfStepSummary = new StepDataInsertAdapter(__db);
      this.__deleteAdapterOfStepSummary = new StepDataDeleteAdapter(__db);
      this.__updateAdapterOfStepSummary = new StepDataUpdateAdapter(__db);
      this.__preparedStmtOfDeleteAll = new StepDataDeleteAllQuery(__db);
   }

   @Override
   public final void insert(final StepSummary record) {
      // b() comes before c(); n() is reached only when h(record) returns normally, while k() in
      // finally runs either way, so an exception from h skips n() but still reaches k().
      this.__db.b();
      this.__db.c();

      try {
         // The insert adapter's SQL sends an id of 0 as NULL and uses INSERT OR REPLACE, so a
         // stored row that clashes with record on a unique column is replaced rather than the
         // insert failing.
         this.__insertAdapterOfStepSummary.h(record);
         this.__db.n();
      } finally {
         this.__db.k();
      }

   }

   @Override
   public final void delete(final StepSummary record) {
      // Same b(), c(), n(), k() order as insert, with the delete adapter's f as the step inside
      // try.
      this.__db.b();
      this.__db.c();

      try {
         // Only record.id reaches the delete SQL, so a record with a matching id but different
         // other fields still removes the row, and an id that matches nothing removes nothing.
         this.__deleteAdapterOfStepSummary.f(record);
         this.__db.n();
      } finally {
         this.__db.k();
      }

   }

   @Override
   public final void update(final StepSummary record) {
      this.__db.b();
      this.__db.c();

      try {
         // All eight columns are written from record and the row is found by record.id, so an id
         // matching no stored row leaves the table unchanged.
         this.__updateAdapterOfStepSummary.f(record);
         this.__db.n();
      } finally {
         this.__db.k();
      }

   }

   @Override
   public final void clearAll() {
      this.__db.b();
      // The statement is taken from the delete-all query before c() and passed to d(_stmt) in
      // finally after k(), so it is handed back even when E() throws.
      f1.f_2 _stmt = this.__preparedStmtOfDeleteAll.a();
      this.__db.c();

      try {
         // StepDataDeleteAllQuery's SQL has no WHERE clause, so raw, day-level and month-level
         // rows are all targeted alike.
         _stmt.E();
         this.__db.n();
      } finally {
         this.__db.k();
         this.__preparedStmtOfDeleteAll.d(_stmt);
      }

   }

   @Override
   public final List<StepSummary> getBetween(final long startTime, final long endTime) {
      // Half-open window on time: with startTime 1000 and endTime 2000, a row at 1000 is returned
      // and one at 2000 is not. Both flags must be 0, so only rows marked neither day- nor
      // month-level qualify, and with no ORDER BY the rows come back in whatever order the
      // database yields.
      String _sql = "SELECT * FROM step_datas WHERE time >= ? AND  time < ? ANd  is_day_statistics = 0  ANd is_month_statistics = 0";
      t_2 _statement = t_2.g(_sql, 2);
      // Index 1 pairs with the first ? (the lower bound) and index 2 with the second; swapping the
      // two values would give an empty result whenever startTime is below endTime.
      int _argIndex = 1;
      _statement.y(_argIndex, startTime);
      _argIndex = 2;
      _statement.y(_argIndex, endTime);
      this.__db.b();
      Cursor _cursor = this.__db.m(_statement);

      List<StepSummary> _list;
      try {
         // The eight index values are computed once, before the loop, and reused for every row.
         int _cursorIndexOfId = d1.b_2.a(_cursor, "id");
         int _cursorIndexOfStep = d1.b_2.a(_cursor, "step");
         int _cursorIndexOfTime = d1.b_2.a(_cursor, "time");
         int _cursorIndexOfDayTime = d1.b_2.a(_cursor, "day_time");
         int _cursorIndexOfMonthTime = d1.b_2.a(_cursor, "month_time");
         int _cursorIndexOfYearTime = d1.b_2.a(_cursor, "year_time");
         int _cursorIndexOfIsDayStatistics = d1.b_2.a(_cursor, "is_day_statistics");
         int _cursorIndexOfIsMonthStatistics = d1.b_2.a(_cursor, "is_month_statistics");
         // Capacity comes from the row count; a query that matches nothing yields an empty list,
         // never null.
         List<StepSummary> _result = new ArrayList<>(_cursor.getCount());

         // moveToNext returns false once past the last row, so an empty cursor skips the loop
         // entirely.
         while(_cursor.moveToNext()) {
            int _tmpStep = _cursor.getInt(_cursorIndexOfStep);
            long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            // Any nonzero stored value reads as true, not only 1.
            boolean _tmpIsDayStatistics = _cursor.getInt(_cursorIndexOfIsDayStatistics) != 0;
            boolean _tmpIsMonthStatistics = _cursor.getInt(_cursorIndexOfIsMonthStatistics) != 0;
            // The constructor takes step, time and the two flags; id and the three period keys are
            // set as fields afterwards.
            StepSummary _item = new StepSummary(_tmpStep, _tmpTime, _tmpIsDayStatistics, _tmpIsMonthStatistics);
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.dayTime = _cursor.getLong(_cursorIndexOfDayTime);
            _item.monthTime = _cursor.getLong(_cursorIndexOfMonthTime);
            _item.yearTime = _cursor.getLong(_cursorIndexOfYearTime);
            _result.add(_item);
         }

         _list = _result;
      } finally {
         // Runs on success and on exception, so the cursor is closed and k() is called on
         // _statement even when reading a row fails.
         _cursor.close();
         _statement.k();
      }

      return _list;
   }

   @Override
   public final List<StepSummary> getRawByDay(final long dayTime) {
      // Same raw-row filter as getBetween, with both flags at 0, but matched on an exact day_time
      // key and sorted by time ascending.
      String _sql = "SELECT * FROM step_datas WHERE day_time = ? ANd is_day_statistics = 0 ANd is_month_statistics = 0 ORDER BY time ASC";
      // The 1 passed to g matches the single ? in this SQL, where getBetween passes 2 for its two.
      t_2 _statement = t_2.g(_sql, 1);
      int _argIndex = 1;
      _statement.y(_argIndex, dayTime);
      this.__db.b();
      Cursor _cursor = this.__db.m(_statement);

      List<StepSummary> _list;
      try {
         int _cursorIndexOfId = d1.b_2.a(_cursor, "id");
         int _cursorIndexOfStep = d1.b_2.a(_cursor, "step");
         int _cursorIndexOfTime = d1.b_2.a(_cursor, "time");
         int _cursorIndexOfDayTime = d1.b_2.a(_cursor, "day_time");
         int _cursorIndexOfMonthTime = d1.b_2.a(_cursor, "month_time");
         int _cursorIndexOfYearTime = d1.b_2.a(_cursor, "year_time");
         int _cursorIndexOfIsDayStatistics = d1.b_2.a(_cursor, "is_day_statistics");
         int _cursorIndexOfIsMonthStatistics = d1.b_2.a(_cursor, "is_month_statistics");
         List<StepSummary> _result = new ArrayList<>(_cursor.getCount());

         while(_cursor.moveToNext()) {
            int _tmpStep = _cursor.getInt(_cursorIndexOfStep);
            long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            boolean _tmpIsDayStatistics = _cursor.getInt(_cursorIndexOfIsDayStatistics) != 0;
            boolean _tmpIsMonthStatistics = _cursor.getInt(_cursorIndexOfIsMonthStatistics) != 0;
            StepSummary _item = new StepSummary(_tmpStep, _tmpTime, _tmpIsDayStatistics, _tmpIsMonthStatistics);
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.dayTime = _cursor.getLong(_cursorIndexOfDayTime);
            _item.monthTime = _cursor.getLong(_cursorIndexOfMonthTime);
            _item.yearTime = _cursor.getLong(_cursorIndexOfYearTime);
            _result.add(_item);
         }

         _list = _result;
      } finally {
         _cursor.close();
         _statement.k();
      }

      return _list;
   }

   @Override
   public final List<StepSummary> getByDay(final long dayTime) {
      // Only is_day_statistics is tested, so returned rows may have either value in
      // is_month_statistics; results are in ascending time order.
      String _sql = "SELECT * FROM step_datas WHERE day_time = ? And is_day_statistics = 1 ORDER BY time ASC";
      t_2 _statement = t_2.g(_sql, 1);
      int _argIndex = 1;
      _statement.y(_argIndex, dayTime);
      this.__db.b();
      Cursor _cursor = this.__db.m(_statement);

      List<StepSummary> _list;
      try {
         int _cursorIndexOfId = d1.b_2.a(_cursor, "id");
         int _cursorIndexOfStep = d1.b_2.a(_cursor, "step");
         int _cursorIndexOfTime = d1.b_2.a(_cursor, "time");
         int _cursorIndexOfDayTime = d1.b_2.a(_cursor, "day_time");
         int _cursorIndexOfMonthTime = d1.b_2.a(_cursor, "month_time");
         int _cursorIndexOfYearTime = d1.b_2.a(_cursor, "year_time");
         int _cursorIndexOfIsDayStatistics = d1.b_2.a(_cursor, "is_day_statistics");
         int _cursorIndexOfIsMonthStatistics = d1.b_2.a(_cursor, "is_month_statistics");
         List<StepSummary> _result = new ArrayList<>(_cursor.getCount());

         while(_cursor.moveToNext()) {
            int _tmpStep = _cursor.getInt(_cursorIndexOfStep);
            long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            boolean _tmpIsDayStatistics = _cursor.getInt(_cursorIndexOfIsDayStatistics) != 0;
            boolean _tmpIsMonthStatistics = _cursor.getInt(_cursorIndexOfIsMonthStatistics) != 0;
            StepSummary _item = new StepSummary(_tmpStep, _tmpTime, _tmpIsDayStatistics, _tmpIsMonthStatistics);
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.dayTime = _cursor.getLong(_cursorIndexOfDayTime);
            _item.monthTime = _cursor.getLong(_cursorIndexOfMonthTime);
            _item.yearTime = _cursor.getLong(_cursorIndexOfYearTime);
            _result.add(_item);
         }

         _list = _result;
      } finally {
         _cursor.close();
         _statement.k();
      }

      return _list;
   }

   @Override
   public final List<StepSummary> getByMonth(final long monthTime) {
      // Selects month-level rows whose month_time equals the argument; is_day_statistics is not
      // checked here.
      String _sql = "SELECT * FROM step_datas WHERE month_time = ? And is_month_statistics = 1 ORDER BY time ASC";
      t_2 _statement = t_2.g(_sql, 1);
      int _argIndex = 1;
      _statement.y(_argIndex, monthTime);
      this.__db.b();
      Cursor _cursor = this.__db.m(_statement);

      List<StepSummary> _list;
      try {
         int _cursorIndexOfId = d1.b_2.a(_cursor, "id");
         int _cursorIndexOfStep = d1.b_2.a(_cursor, "step");
         int _cursorIndexOfTime = d1.b_2.a(_cursor, "time");
         int _cursorIndexOfDayTime = d1.b_2.a(_cursor, "day_time");
         int _cursorIndexOfMonthTime = d1.b_2.a(_cursor, "month_time");
         int _cursorIndexOfYearTime = d1.b_2.a(_cursor, "year_time");
         int _cursorIndexOfIsDayStatistics = d1.b_2.a(_cursor, "is_day_statistics");
         int _cursorIndexOfIsMonthStatistics = d1.b_2.a(_cursor, "is_month_statistics");
         List<StepSummary> _result = new ArrayList<>(_cursor.getCount());

         while(_cursor.moveToNext()) {
            int _tmpStep = _cursor.getInt(_cursorIndexOfStep);
            long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            boolean _tmpIsDayStatistics = _cursor.getInt(_cursorIndexOfIsDayStatistics) != 0;
            boolean _tmpIsMonthStatistics = _cursor.getInt(_cursorIndexOfIsMonthStatistics) != 0;
            StepSummary _item = new StepSummary(_tmpStep, _tmpTime, _tmpIsDayStatistics, _tmpIsMonthStatistics);
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.dayTime = _cursor.getLong(_cursorIndexOfDayTime);
            _item.monthTime = _cursor.getLong(_cursorIndexOfMonthTime);
            _item.yearTime = _cursor.getLong(_cursorIndexOfYearTime);
            _result.add(_item);
         }

         _list = _result;
      } finally {
         _cursor.close();
         _statement.k();
      }

      return _list;
   }

   @Override
   public final List<StepSummary> getDayStatisticsBetween(final long startTime, final long endTime) {
      // Same half-open time window as getBetween, but keeps day-level rows instead of raw ones and
      // sorts them by time; the month flag is ignored.
      String _sql = "SELECT * FROM step_datas WHERE time >= ? AND  time < ? And is_day_statistics = 1 ORDER BY time ASC";
      // Two placeholders, as in getBetween: startTime fills index 1 and endTime index 2.
      t_2 _statement = t_2.g(_sql, 2);
      int _argIndex = 1;
      _statement.y(_argIndex, startTime);
      _argIndex = 2;
      _statement.y(_argIndex, endTime);
      this.__db.b();
      Cursor _cursor = this.__db.m(_statement);

      List<StepSummary> _list;
      try {
         int _cursorIndexOfId = d1.b_2.a(_cursor, "id");
         int _cursorIndexOfStep = d1.b_2.a(_cursor, "step");
         int _cursorIndexOfTime = d1.b_2.a(_cursor, "time");
         int _cursorIndexOfDayTime = d1.b_2.a(_cursor, "day_time");
         int _cursorIndexOfMonthTime = d1.b_2.a(_cursor, "month_time");
         int _cursorIndexOfYearTime = d1.b_2.a(_cursor, "year_time");
         int _cursorIndexOfIsDayStatistics = d1.b_2.a(_cursor, "is_day_statistics");
         int _cursorIndexOfIsMonthStatistics = d1.b_2.a(_cursor, "is_month_statistics");
         List<StepSummary> _result = new ArrayList<>(_cursor.getCount());

         while(_cursor.moveToNext()) {
            int _tmpStep = _cursor.getInt(_cursorIndexOfStep);
            long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            boolean _tmpIsDayStatistics = _cursor.getInt(_cursorIndexOfIsDayStatistics) != 0;
            boolean _tmpIsMonthStatistics = _cursor.getInt(_cursorIndexOfIsMonthStatistics) != 0;
            StepSummary _item = new StepSummary(_tmpStep, _tmpTime, _tmpIsDayStatistics, _tmpIsMonthStatistics);
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.dayTime = _cursor.getLong(_cursorIndexOfDayTime);
            _item.monthTime = _cursor.getLong(_cursorIndexOfMonthTime);
            _item.yearTime = _cursor.getLong(_cursorIndexOfYearTime);
            _result.add(_item);
         }

         _list = _result;
      } finally {
         _cursor.close();
         _statement.k();
      }

      return _list;
   }

   @Override
   public final List<StepSummary> getDayStatisticsByMonth(final long monthTime) {
      // Keys on month_time yet filters on the day flag, so it returns the day-level rows sharing
      // the given month_time, in time order.
      String _sql = "SELECT * FROM step_datas WHERE month_time = ? And is_day_statistics = 1 ORDER BY time ASC";
      t_2 _statement = t_2.g(_sql, 1);
      int _argIndex = 1;
      _statement.y(_argIndex, monthTime);
      this.__db.b();
      Cursor _cursor = this.__db.m(_statement);

      List<StepSummary> _list;
      try {
         int _cursorIndexOfId = d1.b_2.a(_cursor, "id");
         int _cursorIndexOfStep = d1.b_2.a(_cursor, "step");
         int _cursorIndexOfTime = d1.b_2.a(_cursor, "time");
         int _cursorIndexOfDayTime = d1.b_2.a(_cursor, "day_time");
         int _cursorIndexOfMonthTime = d1.b_2.a(_cursor, "month_time");
         int _cursorIndexOfYearTime = d1.b_2.a(_cursor, "year_time");
         int _cursorIndexOfIsDayStatistics = d1.b_2.a(_cursor, "is_day_statistics");
         int _cursorIndexOfIsMonthStatistics = d1.b_2.a(_cursor, "is_month_statistics");
         List<StepSummary> _result = new ArrayList<>(_cursor.getCount());

         while(_cursor.moveToNext()) {
            int _tmpStep = _cursor.getInt(_cursorIndexOfStep);
            long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            boolean _tmpIsDayStatistics = _cursor.getInt(_cursorIndexOfIsDayStatistics) != 0;
            boolean _tmpIsMonthStatistics = _cursor.getInt(_cursorIndexOfIsMonthStatistics) != 0;
            StepSummary _item = new StepSummary(_tmpStep, _tmpTime, _tmpIsDayStatistics, _tmpIsMonthStatistics);
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.dayTime = _cursor.getLong(_cursorIndexOfDayTime);
            _item.monthTime = _cursor.getLong(_cursorIndexOfMonthTime);
            _item.yearTime = _cursor.getLong(_cursorIndexOfYearTime);
            _result.add(_item);
         }

         _list = _result;
      } finally {
         _cursor.close();
         _statement.k();
      }

      return _list;
   }

   @Override
   public final List<StepSummary> getMonthStatisticsByYear(final long yearTime) {
      // Returns month-level rows sharing the given year_time, ordered by time ascending.
      String _sql = "SELECT * FROM step_datas WHERE year_time = ? And is_month_statistics = 1 ORDER BY time ASC";
      t_2 _statement = t_2.g(_sql, 1);
      int _argIndex = 1;
      _statement.y(_argIndex, yearTime);
      this.__db.b();
      Cursor _cursor = this.__db.m(_statement);

      List<StepSummary> _list;
      try {
         int _cursorIndexOfId = d1.b_2.a(_cursor, "id");
         int _cursorIndexOfStep = d1.b_2.a(_cursor, "step");
         int _cursorIndexOfTime = d1.b_2.a(_cursor, "time");
         int _cursorIndexOfDayTime = d1.b_2.a(_cursor, "day_time");
         int _cursorIndexOfMonthTime = d1.b_2.a(_cursor, "month_time");
         int _cursorIndexOfYearTime = d1.b_2.a(_cursor, "year_time");
         int _cursorIndexOfIsDayStatistics = d1.b_2.a(_cursor, "is_day_statistics");
         int _cursorIndexOfIsMonthStatistics = d1.b_2.a(_cursor, "is_month_statistics");
         List<StepSummary> _result = new ArrayList<>(_cursor.getCount());

         while(_cursor.moveToNext()) {
            int _tmpStep = _cursor.getInt(_cursorIndexOfStep);
            long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            boolean _tmpIsDayStatistics = _cursor.getInt(_cursorIndexOfIsDayStatistics) != 0;
            boolean _tmpIsMonthStatistics = _cursor.getInt(_cursorIndexOfIsMonthStatistics) != 0;
            StepSummary _item = new StepSummary(_tmpStep, _tmpTime, _tmpIsDayStatistics, _tmpIsMonthStatistics);
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.dayTime = _cursor.getLong(_cursorIndexOfDayTime);
            _item.monthTime = _cursor.getLong(_cursorIndexOfMonthTime);
            _item.yearTime = _cursor.getLong(_cursorIndexOfYearTime);
            _result.add(_item);
         }

         _list = _result;
      } finally {
         _cursor.close();
         _statement.k();
      }

      return _list;
   }
}
