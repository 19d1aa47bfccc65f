/*
 * Declares the operations on step_local_datas samples: bulk insert, per-day read, full delete and
 * delete by exact time and value.
 */
package app.blood.data;

import entity.StepSample;

import java.util.List;

public interface StepLocalDataDao {
   void insertAll(List<StepSample> samples);

   List<StepSample> getLocalDatasByDay(long dayTime);

   void deleteAll();

   void deleteByTimeAndValue(long time, int value);
}
