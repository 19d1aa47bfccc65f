package model;

import app.util.DateUtils;

/**
 * A row of step_datas: one step count (both flags false), or the day or month statistics row.
 */
public class StepSummary {
    public long id;
    public int steps;
    public long timestamp;
    public long dayTime;
    public long monthTime;
    public long yearTime;
    public boolean isDayStatistics;
    public boolean isMonthStatistics;

    /** Keys the row by the day, month and year of timestamp. */
    public StepSummary(int steps, long timestamp, boolean isDayStatistics, boolean isMonthStatistics) {
        this.steps = steps;
        this.timestamp = timestamp;
        // Each key is the start of the period holding timestamp, so rows of the same day share
        // dayTime.
        this.dayTime = DateUtils.startOfDay(timestamp);
        this.monthTime = DateUtils.startOfMonth(timestamp);
        this.yearTime = DateUtils.startOfYear(timestamp);
        this.isDayStatistics = isDayStatistics;
        this.isMonthStatistics = isMonthStatistics;
    }
}
