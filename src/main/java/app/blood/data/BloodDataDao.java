package app.blood.data;

import entity.BloodOxSummary;

import java.util.List;

/**
 * Blood-oxygen readings and their day and month statistics rows in blood_datas. The default methods
 * are the names DataRepository calls the same queries by.
 */
public interface BloodDataDao {
    void insertBloodData(BloodOxSummary entity);

    void deleteBloodData(BloodOxSummary summary);

    void updateBloodData(BloodOxSummary summary);

    void deleteAll();

    List<BloodOxSummary> getNonStatisticsByDay(long dayTime);

    List<BloodOxSummary> getNonStatisticsBetween(long startTime, long endTime);

    List<BloodOxSummary> getDayStatisticsBetween(long startTime, long endTime);

    List<BloodOxSummary> getDayStatisticsByMonth(long monthTime);

    List<BloodOxSummary> getDayStatisticsByDay(long dayTime);

    List<BloodOxSummary> getMonthStatisticsByYear(long yearTime);

    List<BloodOxSummary> getMonthStatisticsByMonth(long monthTime);

    /**
     * These aliases only forward. DataRepository calls these names, so renaming either side means
     * updating the matching alias.
     */
    default void insert(BloodOxSummary summary) {
        insertBloodData(summary);
    }

    default void update(BloodOxSummary summary) {
        updateBloodData(summary);
    }

    default void deleteItem(BloodOxSummary summary) {
        deleteBloodData(summary);
    }

    /** Readings from startTime up to, not including, endTime. */
    default List<BloodOxSummary> getBetween(long startTime, long endTime) {
        return getNonStatisticsBetween(startTime, endTime);
    }

    /** The readings of one day. */
    default List<BloodOxSummary> getByDay(long dayTime) {
        return getNonStatisticsByDay(dayTime);
    }

    /** The day statistics row(s) of one day. */
    default List<BloodOxSummary> getToday(long dayTime) {
        return getDayStatisticsByDay(dayTime);
    }

    /**
     * Returns day statistics rows between the two times, one per day. Despite the name, these are
     * not month statistics rows.
     */
    default List<BloodOxSummary> getByMonthRange(long startTime, long endTime) {
        return getDayStatisticsBetween(startTime, endTime);
    }

    /** The month statistics row(s) of one month. */
    default List<BloodOxSummary> getByMonth(long monthTime) {
        return getMonthStatisticsByMonth(monthTime);
    }
}
