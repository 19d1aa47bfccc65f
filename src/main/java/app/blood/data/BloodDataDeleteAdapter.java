/*
 * Provides the id-only DELETE for blood_datas and fills its one ? mark from the summary's id.
 */
package app.blood.data;

import b1.r_2;

import entity.BloodOxSummary;

public final class BloodDataDeleteAdapter extends b1.g_2 {
  public BloodDataDeleteAdapter(r_2 database) {
    super(database);
  }

  @Override
  public final String c() {
    return "DELETE FROM `blood_datas` WHERE `id` = ?";
  }

  @Override
  public final void e(f1.f_2 statement, Object item) {
    statement.y(1, ((BloodOxSummary) item).id);
  }
}
