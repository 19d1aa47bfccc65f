/*
 * Provides the INSERT OR REPLACE text for all ten blood_datas columns and fills its ? marks from a
 * BloodOxSummary in column order.
 */
package app.blood.data;

import b1.r_2;

import entity.BloodOxSummary;

public final class BloodDataInsertAdapter extends b1.g_2 {
  public BloodDataInsertAdapter(r_2 database) {
    super(database);
  }

  @Override
  public final String c() {
    // nullif sends an id of 0 as NULL, so a summary still holding id 0 is never stored under the
    // literal key 0.
    return "INSERT OR REPLACE INTO `blood_datas` (`id`,`max_value`,`min_value`,`average_value`,`time`,`day_time`,`month_time`,`year_time`,`is_day_statistics`,`is_month_statistics`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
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
    // Both flags are stored as 1 or 0.
    final int _tmp = entity.isDayStatistics ? 1 : 0;
    statement.y(9, _tmp);
    final int _tmp_1 = entity.isMonthStatistics ? 1 : 0;
    statement.y(10, _tmp_1);
  }
}
