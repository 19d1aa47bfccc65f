/*
 * Provides an UPDATE OR ABORT that rewrites all ten blood_datas columns of one row, and fills its
 * eleven ? marks from a BloodOxSummary.
 */
package app.blood.data;

import b1.r_2;

import entity.BloodOxSummary;

public final class BloodDataUpdateAdapter extends b1.g_2 {
  public BloodDataUpdateAdapter(r_2 database) {
    super(database);
  }

  @Override
  public final String c() {
    // A constraint violation aborts only this statement, and no row is inserted when the id is
    // absent.
    return "UPDATE OR ABORT `blood_datas` SET `id` = ?,`max_value` = ?,`min_value` = ?,`average_value` = ?,`time` = ?,`day_time` = ?,`month_time` = ?,`year_time` = ?,`is_day_statistics` = ?,`is_month_statistics` = ? WHERE `id` = ?";
  }

  @Override
  public final void e(f1.f_2 statement, Object item) {
    final BloodOxSummary entity = (BloodOxSummary) item;
    statement.y(1, entity.id);
    statement.y(2, entity.maxValue);
    statement.y(3, entity.minValue);
    statement.y(4, entity.averageValue);
    statement.y(5, entity.timestamp);
    statement.y(6, entity.dayTime);
    statement.y(7, entity.monthTime);
    statement.y(8, entity.yearTime);
    final int _tmp = entity.isDayStatistics ? 1 : 0;
    statement.y(9, _tmp);
    final int _tmp_1 = entity.isMonthStatistics ? 1 : 0;
    statement.y(10, _tmp_1);
    // Position 11 is the WHERE id. Because it repeats entity.id, the SET at position 1 writes the
    // same id back.
    statement.y(11, entity.id);
  }
}
