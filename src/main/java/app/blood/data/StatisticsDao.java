/*
 * Declares the access methods for HeartRateSummary rows: range and day reads, single-row insert,
 * update and delete, statistics reads keyed by day, month, year or a single time, and a delete of
 * everything.
 */
package app.blood.data;

import entity.HeartRateSummary;

import java.util.List;

public interface StatisticsDao {
  public abstract List<HeartRateSummary> getBetween(long startTime, long endTime);

  public abstract List<HeartRateSummary> getByDay(long dayTime);

  public abstract void insertItem(HeartRateSummary user);

  public abstract void updateItem(HeartRateSummary user);

  public abstract void deleteItem(HeartRateSummary user);

  public abstract List<HeartRateSummary> getStatisticsBetween(long startTime, long endTime);

  public abstract List<HeartRateSummary> getStatisticsByDay(long dayTime);

  public abstract List<HeartRateSummary> getStatisticsByMonth(long monthTime);

  public abstract List<HeartRateSummary> getStatisticsByYear(long yearTime);

  /**
   * Takes one time value, where getStatisticsBetween takes a start and an end.
   */
  public abstract List<HeartRateSummary> getStatisticsByTime(long time);

  /** Day statistics rows of one month. */
  public abstract List<HeartRateSummary> getDayStatisticsByMonth(long monthTime);

  public abstract void deleteAll();
}
