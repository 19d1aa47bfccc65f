/*
 * Supplies the SQL that deletes every row of blood_local_datas; it takes no arguments.
 */
package app.blood.data;

import b1.r_2;
import b1.v_2;

public final class BloodLocalDataClearQuery extends v_2 {
  public BloodLocalDataClearQuery(r_2 database) {
    super(database);
  }

  @Override
  public final String c() {
    final String query = "DELETE FROM blood_local_datas";
    return query;
  }
}
