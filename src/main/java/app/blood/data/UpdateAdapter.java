/*
 * Supplies the update SQL for heart_datas, rewriting all ten columns of the row whose id matches
 * the HeartRateSummary.
 */
package app.blood.data;

import b1.g_2;
import b1.r_2;

import f1.f_2;

import entity.HeartRateSummary;

public final class UpdateAdapter extends g_2 {
    public UpdateAdapter(final r_2 __db) {
        super(__db);
    }

    @Override
    public final String c() {
        // OR ABORT stops the statement on a constraint clash and backs out its changes. There is
        // no nullif here, so an id of 0 matches only a row stored with id 0.
        return "UPDATE OR ABORT `heart_datas` SET `id` = ?,`max_value` = ?,`min_value` = ?,`average_value` = ?,`time` = ?,`day_time` = ?,`month_time` = ?,`year_time` = ?,`is_day_statistics` = ?,`is_month_statistics` = ? WHERE `id` = ?";
    }

    @Override
	public final void e(final f_2 stmt,
			final Object item) {
        final HeartRateSummary entity = (HeartRateSummary) item;
        stmt.y(1, entity.id);
        stmt.y(2, entity.maxValue);
        stmt.y(3, entity.minValue);
        stmt.y(4, entity.averageValue);
        stmt.y(5, entity.timestamp);
        stmt.y(6, entity.dayTime);
        stmt.y(7, entity.monthTime);
        stmt.y(8, entity.yearTime);
        final int _tmp;
        _tmp = entity.isDayStatistics ? 1 : 0;
        stmt.y(9, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isMonthStatistics ? 1 : 0;
        stmt.y(10, _tmp_1);
        // The eleventh placeholder feeds the WHERE clause, so the row is found by the same id it
        // is rewritten with.
        stmt.y(11, entity.id);
    }
}
