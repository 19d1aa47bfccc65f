/*
 * Turns one hour's heart-rate samples into a HeartRateSummary of their max and min, stamped with
 * the last sample's time, and saves it. It also stores that last sample as the latest heart rate.
 * WatchMessageHandler calls it through TreeMap.forEach, so hours arrive in ascending order and the
 * last write to KEY_LAST_HEART comes from the latest hour.
 */
package app.watch.sync;

import entity.HeartRateSample;
import entity.HeartRateSummary;
import model.HealthRecord;
import app.healthdata.DataRepository;
import util.AppSettings;

import java.util.List;
import java.util.function.BiConsumer;

public final class HeartRateSummarizer implements BiConsumer {
    public static final HeartRateSummarizer INSTANCE = new HeartRateSummarizer();

    public HeartRateSummarizer() {
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // The hour key is read but plays no part in the summary.
        Integer num = (Integer) obj;
        List list = (List) obj2;
        int i = WatchMessageHandler.DEFAULT_VALUE;
        // An hour with no samples saves nothing.
        if (list.isEmpty()) {
            return;
        }
        // Max and min both start at the first sample, so a single sample gives max == min. For
        // example, values 72, 65 and 80 give max 80 and min 65.
        int i2 = ((HeartRateSample) list.get(0)).value;
        int i3 = ((HeartRateSample) list.get(0)).value;
        int i4 = 0;
        while (i4 < list.size()) {
            if (((HeartRateSample) list.get(i4)).value > i2) {
                i2 = ((HeartRateSample) list.get(i4)).value;
            }
            if (((HeartRateSample) list.get(i4)).value < i3) {
                i3 = ((HeartRateSample) list.get(i4)).value;
            }
            i4++;
        }
        // The timestamp and the stored latest value come from the last element in list order, not
        // from the largest time.
        HeartRateSummary heartRateSummary = new HeartRateSummary(i2, i3, ((HeartRateSample) list.get(list.size() - 1)).time, false, false);
        DataRepository.getInstance().saveHeartRateSummary(heartRateSummary);
        AppSettings.put("KEY_LAST_HEART", new HealthRecord(heartRateSummary.timestamp, "" + ((HeartRateSample) list.get(list.size() - 1)).value));
    }
}
