/*
 * Supplies the single SQL text that deletes every row of blood_datas, with no condition.
 */
package app.blood.data;

import b1.r_2;
import b1.v_2;

public final class BloodDataClearQuery extends v_2 {
  public BloodDataClearQuery(r_2 database) {
    super(database);
  }

  @Override
  public final String c() {
    final String query = "DELETE FROM blood_datas";
    return query;
  }
}
