package app.blood.data;

import entity.HeartRateSummary;

import java.util.List;

/**
 * The heart_datas DAO that HeartDataDaoImpl generates: StatisticsDao with the queries behind its
 * getStatistics* names.
 */
public interface HeartDataDao extends StatisticsDao {
    /** Readings (both flags 0) of one day. */
    List<HeartRateSummary> getRawByDay(long dayTime);

    List<HeartRateSummary> getMonthStatisticsByMonth(long monthTime);

    List<HeartRateSummary> getMonthStatisticsByYear(long yearTime);

    /**
     * The day view gets raw readings (getRawByDay), not a day statistics row.
     */
    @Override
    default List<HeartRateSummary> getStatisticsByDay(long dayTime) {
        return getRawByDay(dayTime);
    }

    /**
     * Both the month and year views read month statistics rows, for one month or for a whole year.
     */
    @Override
    default List<HeartRateSummary> getStatisticsByMonth(long monthTime) {
        return getMonthStatisticsByMonth(monthTime);
    }

    @Override
    default List<HeartRateSummary> getStatisticsByYear(long yearTime) {
        return getMonthStatisticsByYear(yearTime);
    }

    /** No generated query serves this name, and nothing calls it. */
    @Override
    default List<HeartRateSummary> getStatisticsByTime(long time) {
        throw new UnsupportedOperationException("getStatisticsByTime");
    }
}
