package entity;

import app.util.DateUtils;

/**
 * A row of blood_datas: one reading (both flags false), or the day or month statistics row.
 */
public class BloodOxSummary {
    public long id;
    public int maxValue;
    public int minValue;
    public int averageValue;
    public long timestamp;
    public long dayTime;
    public long monthTime;
    public long yearTime;
    public boolean isDayStatistics;
    public boolean isMonthStatistics;

    /** Keys the row by the day, month and year of timestamp; the average starts as the middle of max and min. */
    public BloodOxSummary(int maxValue, int minValue, long timestamp, boolean isDayStatistics, boolean isMonthStatistics) {
        this.maxValue = maxValue;
        this.minValue = minValue;
        // Integer division rounds down: max 98 and min 95 give 96.
        this.averageValue = (maxValue + minValue) / 2;
        this.timestamp = timestamp;
        // The day, month and year keys are fixed here. Changing timestamp later leaves them stale,
        // and queries by these keys miss the row.
        this.dayTime = DateUtils.startOfDay(timestamp);
        this.monthTime = DateUtils.startOfMonth(timestamp);
        this.yearTime = DateUtils.startOfYear(timestamp);
        this.isDayStatistics = isDayStatistics;
        this.isMonthStatistics = isMonthStatistics;
    }
}
