package model;

/** A last reading kept in the settings: when it was taken and its value text. */
public class HealthRecord {
    public long time;
    public String value;

    public HealthRecord(long time, String value) {
        this.time = time;
        this.value = value;
    }
}
