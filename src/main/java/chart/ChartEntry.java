package chart;

import app.model.HealthRecord;

/** app.model.HealthRecord under the name the heart-rate and blood-oxygen observers use. */
public class ChartEntry extends HealthRecord {
    /**
     * Passes time and value straight to HealthRecord and adds nothing else.
     */
    public ChartEntry(long time, int value) {
        super(time, value);
    }
}
