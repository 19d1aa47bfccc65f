/*
 * Supplies an unfiltered DELETE on step_local_datas, run by StepLocalDataDaoImpl.deleteAll.
 */
package app.blood.data;

import b1.r_2;
import b1.v_2;

public final class StepLocalDataDeleteAllQuery extends v_2 {
   public StepLocalDataDeleteAllQuery(r_2 database) {
      super(database);
   }

   @Override
   public final String c() {
      return "DELETE FROM step_local_datas";
   }
}
