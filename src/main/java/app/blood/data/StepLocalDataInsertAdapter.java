/*
 * Supplies the insert SQL for StepSample rows and fills its five placeholders from the sample's
 * fields; an id of 0 becomes NULL through nullif, and OR REPLACE overwrites a row on a uniqueness
 * conflict.
 */
package app.blood.data;

import b1.r_2;

import entity.StepSample;

public final class StepLocalDataInsertAdapter extends b1.g_2 {
   public StepLocalDataInsertAdapter(r_2 database) {
      super(database);
   }

   @Override
   public final String c() {
      return "INSERT OR REPLACE INTO `step_local_datas` (`id`,`value`,`time`,`hour_time`,`day_time`) VALUES (nullif(?, 0),?,?,?,?)";
   }

   @Override
   public final void e(f1.f_2 statement, Object object) {
      StepSample entity = (StepSample) object;
      statement.y(1, entity.id);
      statement.y(2, entity.value);
      statement.y(3, entity.time);
      statement.y(4, entity.hourTime);
      statement.y(5, entity.dayTime);
   }
}
