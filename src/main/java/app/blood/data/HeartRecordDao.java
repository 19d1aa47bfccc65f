/*
 * Declares the operations on StepSummary records: insert, update and delete of one summary,
 * lookups by time range, day, month or year with separate day-statistics variants, and clearing
 * everything.
 */
package app.blood.data;

import model.StepSummary;

import java.util.List;

public interface HeartRecordDao {

    void insert(StepSummary summary);

    void update(StepSummary summary);

    void delete(StepSummary summary);

    List<StepSummary> getBetween(long start, long end);

    List<StepSummary> getByDay(long day);

    List<StepSummary> getDayStatisticsByMonth(long month);

    List<StepSummary> getMonthStatisticsByYear(long year);

    List<StepSummary> getRawByDay(long day);

    List<StepSummary> getByMonth(long month);

    List<StepSummary> getDayStatisticsBetween(long start, long end);

    void clearAll();
}
