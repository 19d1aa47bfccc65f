/*
 * Declares bulk insert, per-day lookup, full clear, and time-and-value deletion for
 * HeartRateSample rows.
 */
package app.blood.data;

import entity.HeartRateSample;

import java.util.List;

public interface LocalHeartDataDao {

    void insertAll(List<HeartRateSample> samples);

    List<HeartRateSample> getByDay(long dayTime);

    void clear();

    void deleteByTimeAndValue(long time, int value);
}
