package entity;

import app.util.DateUtils;

/**
 * A row of step_local_datas: one value the watch measured at time.
 */
public class StepSample {
    public long id;
    public int value;
    public long time;
    public int hourTime;
    public long dayTime;

    /** Keys the sample by its hour of day and its day. */
    public StepSample(int value, long time) {
        this.value = value;
        this.time = time;
        // hourTime and dayTime are fixed here, so changing time later leaves them stale.
        this.hourTime = DateUtils.getHour(time);
        this.dayTime = DateUtils.startOfDay(time);
    }
}
