/*
 * Stores and reads BloodOxSummary rows in the blood_datas table through one shared r_2 database
 * handle. Each write goes through one of three adapter objects or the reusable clear query, and
 * uses the same call sequence on the handle: b(), c(), the statement, n() on success, and k() in a
 * finally block. Each read builds a SQL string with ? marks, fills them by position, runs it
 * through m(), and copies every cursor row into a new BloodOxSummary. The query methods differ
 * only in their WHERE clause and ordering. Rows with both statistics flags at 0 are the
 * non-statistics rows, is_day_statistics = 1 marks day statistics rows, and is_month_statistics =
 * 1 marks month statistics rows.
 */
package app.blood.data;

import android.database.Cursor;

import b1.r_2;
import b1.t_2;
import d1.b_2;

import entity.BloodOxSummary;

import java.util.ArrayList;
import java.util.List;

/**
 * All four helper objects are built from the one handle passed to the constructor, so every write
 * made through them goes to the same database.
 */
public final class BloodDataDaoImpl implements BloodDataDao {
    /**
     * Shared with the four helpers built in the constructor; every method here calls b() on it
     * before anything else.
     */
    public final r_2 database;

    /**
     * Used only by insertBloodData; its SQL replaces a row that clashes on a uniqueness constraint
     * and sends an id of 0 as NULL.
     */
    public final BloodDataInsertAdapter insertionAdapterOfBloodData;

    /**
     * Used only by deleteBloodData; its SQL matches rows by id alone, so the other fields of the
     * passed summary play no part.
     */
    public final BloodDataDeleteAdapter deletionAdapterOfBloodData;

    /**
     * Used only by updateBloodData; its SQL rewrites every column of the row whose id equals the
     * summary's id.
     */
    public final BloodDataUpdateAdapter updateAdapterOfBloodData;

    /**
     * Unconditional DELETE used by deleteAll; on each call its statement is taken with a() and
     * handed back with d().
     */
    public final BloodDataClearQuery clearQuery;

    /**
     * Builds all four helpers once, so each later call reuses them instead of creating new ones.
     */
    public BloodDataDaoImpl(r_2 database) {
        super();
        this.database = database;
        this.insertionAdapterOfBloodData = new BloodDataInsertAdapter(database);
        this.deletionAdapterOfBloodData = new BloodDataDeleteAdapter(database);
        this.updateAdapterOfBloodData = new BloodDataUpdateAdapter(database);
        this.clearQuery = new BloodDataClearQuery(database);
    }

    @Override
    public void insertBloodData(final BloodOxSummary entity) {
        // Every write here calls b() first and c() second. n() is reached only if the adapter call
        // returns without throwing, while k() in finally runs either way.
        this.database.b();
        this.database.c();
        try {
            // An entity still holding id 0 is written with a NULL id. A nonzero id that clashes
            // with a uniqueness constraint replaces the existing row instead of failing.
            this.insertionAdapterOfBloodData.h(entity);
            this.database.n();
        } finally {
            // Runs after success and failure alike, so every c() above is matched by a k(). Any
            // exception from h() still propagates to the caller after this.
            this.database.k();
        }
    }

    /**
     * Only summary.id is read, so max, min and time need not match the stored row; an id that
     * matches no row leaves the table unchanged.
     */
    @Override
    public void deleteBloodData(final BloodOxSummary summary) {
        this.database.b();
        this.database.c();
        try {
            this.deletionAdapterOfBloodData.f(summary);
            this.database.n();
        } finally {
            this.database.k();
        }
    }

    /**
     * The id is bound twice, as the new value and in the WHERE clause, so the row keeps its id. A
     * summary whose id has no row changes nothing, and a constraint violation aborts the
     * statement.
     */
    @Override
    public void updateBloodData(final BloodOxSummary summary) {
        this.database.b();
        this.database.c();
        try {
            this.updateAdapterOfBloodData.f(summary);
            this.database.n();
        } finally {
            this.database.k();
        }
    }

    /**
     * Unlike the adapter writes, the statement is taken from clearQuery before c() and returned
     * with d() after k(). Because d() sits in the finally block, the statement is handed back even
     * when E() throws.
     */
    @Override
    public void deleteAll() {
        this.database.b();
        final f1.f_2 _stmt = this.clearQuery.a();
        this.database.c();
        try {
            // Nothing is bound because the clear SQL has no ? marks. Every row goes, statistics
            // rows included.
            _stmt.E();
            this.database.n();
        } finally {
            this.database.k();
            this.clearQuery.d(_stmt);
        }
    }

    /**
     * Returns the rows whose day_time equals dayTime exactly and whose two statistics flags are
     * both 0, earliest time first. A day with no such rows yields an empty list, not null.
     */
    @Override
    public List<BloodOxSummary> getNonStatisticsByDay(final long dayTime) {
        // The mixed-case ANd is accepted because SQL keywords are case-insensitive.
        final String _sql = "SELECT * FROM blood_datas WHERE day_time = ? ANd  is_day_statistics = 0  ANd is_month_statistics = 0 ORDER BY time ASC";
        // The count passed here, 1, equals the number of ? marks in _sql, the one for day_time.
        final t_2 _statement = t_2.g(_sql, 1);
        _statement.y(1, dayTime);
        // b() precedes reads as well as writes in this class.
        this.database.b();
        final Cursor _cursor = this.database.m(_statement);
        try {
            // Each column index is fetched once, before the loop, from the cursor and the column
            // name, then reused for every row.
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
            // getCount() only sizes the list up front. Rows are added one at a time as
            // moveToNext() advances, and a cursor with no rows leaves the list empty.
            final ArrayList<BloodOxSummary> _result = new ArrayList<BloodOxSummary>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final int _tmpMaxValue;
                _tmpMaxValue = _cursor.getInt(_cursorIndexOfMaxValue);
                final int _tmpMinValue;
                _tmpMinValue = _cursor.getInt(_cursorIndexOfMinValue);
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final boolean _tmpIsDayStatistics;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsDayStatistics);
                // Any nonzero stored flag reads as true, so a stored 2 becomes true here and is
                // written back as 1 by the adapters.
                _tmpIsDayStatistics = _tmp != 0;
                final boolean _tmpIsMonthStatistics;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsMonthStatistics);
                _tmpIsMonthStatistics = _tmp_1 != 0;
                final BloodOxSummary _item;
                // Only max, min, time and the two flags go through the constructor. id, average
                // and the day, month and year times are assigned afterwards as fields, so a column
                // added to the table is not copied unless a line is added here.
                _item = new BloodOxSummary(_tmpMaxValue, _tmpMinValue, _tmpTime, _tmpIsDayStatistics, _tmpIsMonthStatistics);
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
            // The cursor is closed even when a getter throws partway through the loop; k() is then
            // called on the statement.
            _cursor.close();
            _statement.k();
        }
    }

    /**
     * Selects rows with both flags at 0 in a half-open time range. For example, with startTime 100
     * and endTime 200, a row at time 100 is included and a row at time 200 is not. The SQL has no
     * ORDER BY, so unlike the other queries here the list comes back in whatever order the
     * database returns.
     */
    @Override
    public List<BloodOxSummary> getNonStatisticsBetween(final long startTime, final long endTime) {
        final String _sql = "SELECT * FROM blood_datas WHERE time >= ? AND  time < ? ANd  is_day_statistics = 0  ANd is_month_statistics = 0";
        final t_2 _statement = t_2.g(_sql, 2);
        // Positions follow the ? marks from left to right: 1 is the inclusive start and 2 the
        // exclusive end.
        _statement.y(1, startTime);
        _statement.y(2, endTime);
        this.database.b();
        final Cursor _cursor = this.database.m(_statement);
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
            final ArrayList<BloodOxSummary> _result = new ArrayList<BloodOxSummary>(_cursor.getCount());
            while (_cursor.moveToNext()) {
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
                final BloodOxSummary _item;
                // Maps each row exactly as getNonStatisticsByDay does: the constructor fields
                // first, then id, average and the three period times as plain assignments.
                _item = new BloodOxSummary(_tmpMaxValue, _tmpMinValue, _tmpTime, _tmpIsDayStatistics, _tmpIsMonthStatistics);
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
     * Uses the same half-open range on time as getNonStatisticsBetween, but keeps rows with
     * is_day_statistics = 1 and sorts them by time. is_month_statistics is not tested, so a row
     * with both flags set is returned as well.
     */
    @Override
    public List<BloodOxSummary> getDayStatisticsBetween(final long startTime, final long endTime) {
        final String _sql = "SELECT * FROM blood_datas WHERE time >= ? AND  time < ? And is_day_statistics = 1 ORDER BY time ASC";
        final t_2 _statement = t_2.g(_sql, 2);
        _statement.y(1, startTime);
        _statement.y(2, endTime);
        this.database.b();
        final Cursor _cursor = this.database.m(_statement);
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
            final ArrayList<BloodOxSummary> _result = new ArrayList<BloodOxSummary>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final int _tmpMaxValue;
                _tmpMaxValue = _cursor.getInt(_cursorIndexOfMaxValue);
                final int _tmpMinValue;
                _tmpMinValue = _cursor.getInt(_cursorIndexOfMinValue);
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final boolean _tmpIsDayStatistics;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsDayStatistics);
                // The WHERE clause fixes is_day_statistics at 1, so this is true for every row
                // here; only the month flag can vary.
                _tmpIsDayStatistics = _tmp != 0;
                final boolean _tmpIsMonthStatistics;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsMonthStatistics);
                _tmpIsMonthStatistics = _tmp_1 != 0;
                final BloodOxSummary _item;
                _item = new BloodOxSummary(_tmpMaxValue, _tmpMinValue, _tmpTime, _tmpIsDayStatistics, _tmpIsMonthStatistics);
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
     * Matches on month_time rather than on a time range. A row qualifies only if its stored
     * month_time equals monthTime exactly, so the caller must pass the value in the same form it
     * was stored.
     */
    @Override
    public List<BloodOxSummary> getDayStatisticsByMonth(final long monthTime) {
        final String _sql = "SELECT * FROM blood_datas WHERE month_time = ? And is_day_statistics = 1 ORDER BY time ASC";
        final t_2 _statement = t_2.g(_sql, 1);
        _statement.y(1, monthTime);
        this.database.b();
        final Cursor _cursor = this.database.m(_statement);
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
            final ArrayList<BloodOxSummary> _result = new ArrayList<BloodOxSummary>(_cursor.getCount());
            while (_cursor.moveToNext()) {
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
                final BloodOxSummary _item;
                _item = new BloodOxSummary(_tmpMaxValue, _tmpMinValue, _tmpTime, _tmpIsDayStatistics, _tmpIsMonthStatistics);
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
     * Returns the day statistics rows whose day_time equals dayTime, earliest first; a day with no
     * such row yields an empty list.
     */
    @Override
    public List<BloodOxSummary> getDayStatisticsByDay(final long dayTime) {
        final String _sql = "SELECT * FROM blood_datas WHERE day_time = ? And is_day_statistics = 1 ORDER BY time ASC";
        final t_2 _statement = t_2.g(_sql, 1);
        _statement.y(1, dayTime);
        this.database.b();
        final Cursor _cursor = this.database.m(_statement);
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
            final ArrayList<BloodOxSummary> _result = new ArrayList<BloodOxSummary>(_cursor.getCount());
            while (_cursor.moveToNext()) {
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
                final BloodOxSummary _item;
                _item = new BloodOxSummary(_tmpMaxValue, _tmpMinValue, _tmpTime, _tmpIsDayStatistics, _tmpIsMonthStatistics);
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
     * Filters on year_time and is_month_statistics = 1, so it returns the month statistics rows of
     * one year in time order. Day statistics rows of that year are left out unless they also carry
     * the month flag.
     */
    @Override
    public List<BloodOxSummary> getMonthStatisticsByYear(final long yearTime) {
        final String _sql = "SELECT * FROM blood_datas WHERE year_time = ? And is_month_statistics = 1 ORDER BY time ASC";
        final t_2 _statement = t_2.g(_sql, 1);
        _statement.y(1, yearTime);
        this.database.b();
        final Cursor _cursor = this.database.m(_statement);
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
            final ArrayList<BloodOxSummary> _result = new ArrayList<BloodOxSummary>(_cursor.getCount());
            while (_cursor.moveToNext()) {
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
                // The WHERE clause requires is_month_statistics = 1, so _tmpIsMonthStatistics is
                // true for every row that reaches this line.
                _tmpIsMonthStatistics = _tmp_1 != 0;
                final BloodOxSummary _item;
                _item = new BloodOxSummary(_tmpMaxValue, _tmpMinValue, _tmpTime, _tmpIsDayStatistics, _tmpIsMonthStatistics);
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
     * Uses the same exact month_time match as getDayStatisticsByMonth but on the month flag, so
     * the result holds the month statistics rows stored under that month value, ordered by time.
     */
    @Override
    public List<BloodOxSummary> getMonthStatisticsByMonth(final long monthTime) {
        final String _sql = "SELECT * FROM blood_datas WHERE month_time = ? And is_month_statistics = 1 ORDER BY time ASC";
        final t_2 _statement = t_2.g(_sql, 1);
        _statement.y(1, monthTime);
        this.database.b();
        final Cursor _cursor = this.database.m(_statement);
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
            final ArrayList<BloodOxSummary> _result = new ArrayList<BloodOxSummary>(_cursor.getCount());
            while (_cursor.moveToNext()) {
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
                final BloodOxSummary _item;
                _item = new BloodOxSummary(_tmpMaxValue, _tmpMinValue, _tmpTime, _tmpIsDayStatistics, _tmpIsMonthStatistics);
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
            // A new list is built on every call, so callers may change it without affecting the
            // database or other callers.
            return _result;
        } finally {
            _cursor.close();
            _statement.k();
        }
    }
}
