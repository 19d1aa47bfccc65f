/*
 * Supplies an unfiltered DELETE on step_datas, run by StepDataDaoImpl.clearAll to empty the table.
 */
package app.blood.data;

import b1.r_2;
import b1.v_2;

public final class StepDataDeleteAllQuery extends v_2 {
   public StepDataDeleteAllQuery(r_2 database) {
      super(database);
   }

   @Override
   public final String c() {
      return "DELETE FROM step_datas";
   }
}
