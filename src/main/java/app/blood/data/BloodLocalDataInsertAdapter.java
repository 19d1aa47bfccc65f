/*
 * Provides INSERT OR REPLACE for the five blood_local_datas columns and fills them from a
 * BloodOxSample in that order.
 */
package app.blood.data;

import b1.r_2;

import entity.BloodOxSample;

public final class BloodLocalDataInsertAdapter extends b1.g_2 {
  public BloodLocalDataInsertAdapter(r_2 database) {
    super(database);
  }

  @Override
  public final String c() {
    // nullif sends an id of 0 as NULL, so it is not written as the literal key 0.
    return "INSERT OR REPLACE INTO `blood_local_datas` (`id`,`value`,`time`,`hour_time`,`day_time`) VALUES (nullif(?, 0),?,?,?,?)";
  }

  @Override
  public final void e(f1.f_2 statement, Object item) {
    final BloodOxSample entity = (BloodOxSample) item;
    statement.y(1, entity.id);
    statement.y(2, entity.value);
    statement.y(3, entity.time);
    statement.y(4, entity.hourTime);
    statement.y(5, entity.dayTime);
  }
}
