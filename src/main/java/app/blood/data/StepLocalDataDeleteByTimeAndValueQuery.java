/*
 * Supplies the DELETE that removes step_local_datas rows whose time and value both equal the given
 * arguments, time first.
 */
package app.blood.data;

import b1.r_2;
import b1.v_2;

public final class StepLocalDataDeleteByTimeAndValueQuery extends v_2 {
   public StepLocalDataDeleteByTimeAndValueQuery(r_2 database) {
      super(database);
   }

   @Override
   public final String c() {
      return "DELETE FROM step_local_datas WHERE time = ? AND value = ?";
   }
}
