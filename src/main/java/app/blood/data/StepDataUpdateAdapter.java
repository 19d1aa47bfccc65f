/*
 * Supplies the UPDATE for one step_datas row and fills its nine placeholders from a StepSummary,
 * writing all eight columns.
 */
package app.blood.data;

import b1.r_2;

import model.StepSummary;

public final class StepDataUpdateAdapter extends b1.g_2 {
   public StepDataUpdateAdapter(r_2 database) {
      super(database);
   }

   @Override
   public final String c() {
      return "UPDATE OR ABORT `step_datas` SET `id` = ?,`step` = ?,`time` = ?,`day_time` = ?,`month_time` = ?,`year_time` = ?,`is_day_statistics` = ?,`is_month_statistics` = ? WHERE `id` = ?";
   }

   @Override
   public final void e(f1.f_2 statement, Object object) {
      StepSummary entity = (StepSummary) object;
      statement.y(1, entity.id);
      statement.y(2, entity.steps);
      statement.y(3, entity.timestamp);
      statement.y(4, entity.dayTime);
      statement.y(5, entity.monthTime);
      statement.y(6, entity.yearTime);
      statement.y(7, entity.isDayStatistics ? 1L : 0L);
      statement.y(8, entity.isMonthStatistics ? 1L : 0L);
      // Placeholder 9 is the WHERE id, so the row is found by the same id that is written back,
      // leaving id unchanged.
      statement.y(9, entity.id);
   }
}
