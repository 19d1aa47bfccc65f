package app.model;

/** One point of a health chart: when (ms) and the value (bpm, steps or SpO2 %). */
public class HealthRecord {
    public long time;
    public int value;

    public HealthRecord(long time, int value) {
        this.time = time;
        this.value = value;
    }

    @Override
    public String toString() {
        // Formats as time=value, for example 1000=72.
        return time + "=" + value;
    }
}
