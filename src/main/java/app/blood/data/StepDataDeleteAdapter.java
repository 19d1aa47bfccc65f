/*
 * Supplies the SQL and argument that remove one step_datas row, chosen only by its id, with
 * StepSummary.id filling the single placeholder.
 */
package app.blood.data;

import b1.r_2;

import model.StepSummary;

public final class StepDataDeleteAdapter extends b1.g_2 {
   public StepDataDeleteAdapter(r_2 database) {
      super(database);
   }

   @Override
   public final String c() {
      return "DELETE FROM `step_datas` WHERE `id` = ?";
   }

   @Override
   public final void e(f1.f_2 statement, Object object) {
      statement.y(1, ((StepSummary) object).id);
   }
}
