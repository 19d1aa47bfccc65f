package entity;

import app.model.HealthRecord;

/** app.model.HealthRecord under the name the step observer uses. */
public class ChartRecord extends HealthRecord {
    /**
     * Adds nothing; time and value go straight to HealthRecord.
     */
    public ChartRecord(long time, int value) {
        super(time, value);
    }
}
