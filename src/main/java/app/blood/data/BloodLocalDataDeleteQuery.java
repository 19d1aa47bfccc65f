/*
 * Supplies a DELETE on blood_local_datas with two ? marks, time first and value second.
 */
package app.blood.data;

import b1.r_2;
import b1.v_2;

public final class BloodLocalDataDeleteQuery extends v_2 {
  public BloodLocalDataDeleteQuery(r_2 database) {
    super(database);
  }

  @Override
  public final String c() {
    final String query = "DELETE FROM blood_local_datas WHERE time = ? AND value = ?";
    return query;
  }
}
