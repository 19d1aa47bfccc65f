/*
 * Reads and writes StepSample rows in step_local_datas through one r_2 shared with its insert
 * adapter and two delete queries. Writes call database.b() and c(), do their work in try, call n()
 * only when that work returns, and call k() in finally; both delete methods also pass their
 * statement to d() after k(). The read maps each row of one day_time, in time order, into a
 * StepSample.
 */
package app.blood.data;

import android.database.Cursor;

import b1.r_2;
import b1.t_2;

import entity.StepSample;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class StepLocalDataDaoImpl implements StepLocalDataDao {
   public final r_2 database;
   public final StepLocalDataInsertAdapter insertAdapter;
   public final StepLocalDataDeleteAllQuery deleteAllQuery;
   public final StepLocalDataDeleteByTimeAndValueQuery __preparedStmtOfDeleteByTimeAndValue;

   public StepLocalDataDaoImpl(r_2 database) {
      this.database = database;
      this.insertAdapter = new StepLocalDataInsertAdapter(database);
      new AtomicBoolean(false);
      new AtomicBoolean(false);
      this.deleteAllQuery = new StepLocalDataDeleteAllQuery(database);
      this.__preparedStmtOfDeleteByTimeAndValue = new StepLocalDataDeleteByTimeAndValueQuery(database);
   }

   @Override
   public final void insertAll(final List<StepSample> heartRecordsList) {
      database.b();
      database.c();

      try {
         // The whole list goes to g in one call, so every sample is written between the same c()
         // and n(); an exception from g skips n().
         insertAdapter.g(heartRecordsList);
         database.n();
      } finally {
         database.k();
      }
   }

   @Override
   public final List<StepSample> getLocalDatasByDay(long dayTime) {
      // Matches day_time exactly and sorts by time ascending; a day with no rows gives an empty
      // list, not null.
      String _sql = "SELECT * FROM step_local_datas WHERE day_time = ? ORDER BY time ASC";
      final t_2 _statement = t_2.g(_sql, 1);
      int _argIndex = 1;
      _statement.y(_argIndex, dayTime);
      database.b();
      Cursor _cursor = database.m(_statement);

      List<StepSample> _list;
      try {
         int _cursorIndexOfId = d1.b_2.a(_cursor, "id");
         int _cursorIndexOfValue = d1.b_2.a(_cursor, "value");
         int _cursorIndexOfTime = d1.b_2.a(_cursor, "time");
         int _cursorIndexOfHourTime = d1.b_2.a(_cursor, "hour_time");
         int _cursorIndexOfDayTime = d1.b_2.a(_cursor, "day_time");
         List<StepSample> _result = new ArrayList<>(_cursor.getCount());

         while(_cursor.moveToNext()) {
            int _tmpValue = _cursor.getInt(_cursorIndexOfValue);
            long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            StepSample _item = new StepSample(_tmpValue, _tmpTime);
            _item.id = _cursor.getLong(_cursorIndexOfId);
            // hour_time is read with getInt while day_time uses getLong.
            _item.hourTime = _cursor.getInt(_cursorIndexOfHourTime);
            _item.dayTime = _cursor.getLong(_cursorIndexOfDayTime);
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
   public final void deleteByTimeAndValue(final long time, final int value) {
      database.b();
      f1.f_2 _stmt = __preparedStmtOfDeleteByTimeAndValue.a();
      // Index 1 is time and index 2 is value, matching the placeholder order in
      // StepLocalDataDeleteByTimeAndValueQuery; a row is removed only when both match exactly.
      _stmt.y(1, time);
      _stmt.y(2, value);
      database.c();

      try {
         _stmt.E();
         database.n();
      } finally {
         database.k();
         __preparedStmtOfDeleteByTimeAndValue.d(_stmt);
      }
   }

   @Override
   public final void deleteAll() {
      database.b();
      f1.f_2 _stmt = deleteAllQuery.a();
      database.c();

      try {
         _stmt.E();
         database.n();
      } finally {
         database.k();
         deleteAllQuery.d(_stmt);
      }
   }
}
