/*
 * Declares a read by day, a bulk insert, a full clear and a delete matched on both time and value
 * for BloodOxSample rows.
 */
package app.blood.data;

import entity.BloodOxSample;

import java.util.List;

public interface BloodLocalDataDao {
  public abstract List<BloodOxSample> getByDayTime(long dayTime);

  public abstract void insertAll(List<BloodOxSample> users);

  public abstract void clearAll();

  public abstract void deleteByTimeAndValue(long time, int value);
}
