/*
 * Supplies the insert SQL for heart_datas and fills its ten placeholders from a HeartRateSummary,
 * in the same column order as the SQL.
 */
package app.blood.data;

import b1.g_2;
import b1.r_2;

import f1.f_2;

import entity.HeartRateSummary;

public final class InsertAdapter extends g_2 {
    public InsertAdapter(final r_2 __db) {
        super(__db);
    }

    @Override
    public final String c() {
        // nullif turns an id of 0 into NULL before it reaches the id column, and OR REPLACE
        // removes and replaces any row that clashes on a unique key.
        return "INSERT OR REPLACE INTO `heart_datas` (`id`,`max_value`,`min_value`,`average_value`,`time`,`day_time`,`month_time`,`year_time`,`is_day_statistics`,`is_month_statistics`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }

    @Override
	public final void e(final f_2 stmt,
			final Object item) {
        final HeartRateSummary entity = (HeartRateSummary) item;
        stmt.y(1,entity.id);
		stmt.y(2, entity.maxValue);
		stmt.y(3, entity.minValue);
		stmt.y(4, entity.averageValue);
		stmt.y(5, entity.timestamp);
		stmt.y(6, entity.dayTime);
		stmt.y(7, entity.monthTime);
		stmt.y(8, entity.yearTime);
		final int _tmp;
		// Booleans are written as 1 or 0, which the DAO reads back as true for any nonzero value.
		_tmp = entity.isDayStatistics ? 1 : 0;
		stmt.y(9,_tmp);
		final int _tmp_1;
		_tmp_1 = entity.isMonthStatistics ? 1 : 0;
		stmt.y(10,_tmp_1);
    }
}
