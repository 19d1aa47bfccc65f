/*
 * Supplies the insert SQL for StepSummary rows and fills its eight placeholders from the entity's
 * fields in the column order the SQL lists.
 */
package app.blood.data;

import b1.r_2;

import model.StepSummary;

public final class StepDataInsertAdapter extends b1.g_2 {
   public StepDataInsertAdapter(r_2 database) {
      super(database);
   }

   @Override
   public final String c() {
      // nullif sends an id of 0 as NULL; with OR REPLACE, a uniqueness conflict replaces the
      // stored row instead of failing.
      return "INSERT OR REPLACE INTO `step_datas` (`id`,`step`,`time`,`day_time`,`month_time`,`year_time`,`is_day_statistics`,`is_month_statistics`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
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
      // Flags are stored as 1 or 0.
      statement.y(7, entity.isDayStatistics ? 1L : 0L);
      statement.y(8, entity.isMonthStatistics ? 1L : 0L);
   }
}
