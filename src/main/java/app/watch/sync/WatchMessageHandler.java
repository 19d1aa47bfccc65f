/*
 * Dispatches parsed watch packets on the handler's thread. Message what 1 carries a
 * ReceivedPacket, and its command picks the action. Live readings update the HealthSyncState
 * shared with HeartRateTask and BloodOxTask and restart its timer, so a summary is saved only
 * after readings stop. Command 115 brings a batched history: it is parsed, stored through the
 * DataRepository DAOs, de-duplicated, and summarized per hour for the day. Each non-null packet is
 * then re-posted on RxBus under BusEvent.forCommand. The static helpers serve as group keys and
 * summarizers for the stream code.
 */
package app.watch.sync;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.util.DateUtils;
import connection.ConnectionHelper;
import entity.BloodOxSample;
import entity.BloodOxSummary;
import entity.HeartRateSample;
import entity.HeartRateSummary;
import entity.StepSample;
import model.StepSummary;
import logging.AppLog;
import model.HealthRecord;
import event.BusEvent;
import protocol.ReceivedPacket;
import app.healthdata.DataRepository;
import util.AppSettings;

import com.blankj.rxbus.RxBus;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TreeMap;
import java.util.stream.Collectors;

public final class WatchMessageHandler extends Handler {
    public static final int DEFAULT_VALUE;
    /**
     * This object is also read and written by the timer tasks scheduled below.
     */
    public final HealthSyncState healthSyncState;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The no-argument Handler constructor binds this handler to the Looper of the thread that
     * creates it.
     */
    public WatchMessageHandler(HealthSyncState healthSyncState) {
        this.healthSyncState = healthSyncState;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        // Messages with any other what value are ignored, including the RxBus re-post at the end.
        if (message.what == 1) {
            ReceivedPacket receivedPacket = (ReceivedPacket) message.obj;
            if (receivedPacket != null) {
                switch (receivedPacket.command) {
                    case 100:
                        try {
                            String data = receivedPacket.data;
                            if (data != null) {
                                // Fields are separated by '|', and at least seven are needed. With
                                // fewer, split[6] throws, the catch below logs it, and nothing is
                                // stored or posted.
                                String[] split = data.split("\\|");
                                String part0 = split[0];
                                String part1 = split[1];
                                String part2 = split[2];
                                String part3 = split[3];
                                String part4 = split[4];
                                String part5 = split[5];
                                String part6 = split[6];
                                AppSettings.put("WATCH_INFO", split);
                                AppSettings.put("KEY_WATCH_SUPPORT_FUNCTION", split[5]);
                                // Field 5 is parsed only to check that it is numeric. A
                                // non-integer throws after both settings are written but before
                                // WATCH_INFO_UPDATED is posted.
                                Integer.parseInt(split[5]);
                                RxBus.getDefault().post("", BusEvent.WATCH_INFO_UPDATED);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 98:
                        // Non-integer step counts and a count of 0 are ignored, and negatives are
                        // stored as 0 by Math.max.
                        if (isInteger(receivedPacket.data) && Integer.parseInt(receivedPacket.data) != 0) {
                            long currentTimeMillis = System.currentTimeMillis();
                            AppSettings.put("KEY_LAST_STEP", new HealthRecord(currentTimeMillis, "" + Math.max(0, Integer.parseInt(receivedPacket.data))));
                            StepSummary stepSummary = new StepSummary(Math.max(0, Integer.parseInt(receivedPacket.data)), currentTimeMillis, false, false);
                            DataRepository.getInstance().saveStepSummary(stepSummary);
                        }
                        break;
                    case 96:
                        // Each accepted reading restarts the timer, so HeartRateTask runs only
                        // once 6000 ms pass with no newer reading.
                        if (isInteger(receivedPacket.data) && Integer.parseInt(receivedPacket.data) != 0) {
                            this.healthSyncState.lastReceiveTime = System.currentTimeMillis();
                            // The timer must already be set, since cancel() is called on it before
                            // a new Timer is made.
                            this.healthSyncState.timer.cancel();
                            this.healthSyncState.timer = new Timer();
                            // Because 0 means unset, the first reading sets both max and min. For
                            // example, readings 70, 64 and 75 leave max 75 and min 64.
                            if (this.healthSyncState.maxValue == 0 || this.healthSyncState.maxValue < Integer.parseInt(receivedPacket.data)) {
                                this.healthSyncState.maxValue = Math.max(0, Integer.parseInt(receivedPacket.data));
                            }
                            if (this.healthSyncState.minValue == 0 || this.healthSyncState.minValue > Integer.parseInt(receivedPacket.data)) {
                                this.healthSyncState.minValue = Math.max(0, Integer.parseInt(receivedPacket.data));
                            }
                            this.healthSyncState.timer.schedule(new HeartRateTask(this, receivedPacket), 6000L);
                        }
                        break;
                    case 97:
                        // Handled like command 96 except that BloodOxTask is scheduled. Both
                        // commands share one range, one lastReceiveTime and one timer.
                        if (isInteger(receivedPacket.data) && Integer.parseInt(receivedPacket.data) != 0) {
                            this.healthSyncState.lastReceiveTime = System.currentTimeMillis();
                            // Cancelling the old timer drops its pending BloodOxTask.
                            this.healthSyncState.timer.cancel();
                            this.healthSyncState.timer = new Timer();
                            if (this.healthSyncState.maxValue == 0 || this.healthSyncState.maxValue < Integer.parseInt(receivedPacket.data)) {
                                this.healthSyncState.maxValue = Math.max(0, Integer.parseInt(receivedPacket.data));
                            }
                            if (this.healthSyncState.minValue == 0 || this.healthSyncState.minValue > Integer.parseInt(receivedPacket.data)) {
                                this.healthSyncState.minValue = Math.max(0, Integer.parseInt(receivedPacket.data));
                            }
                            this.healthSyncState.timer.schedule(new BloodOxTask(this, receivedPacket), 6000L);
                        }
                        break;
                    default:
                        // Command 114 removes the stored connected-device key. 113 and any other
                        // unlisted command do nothing here but still reach the RxBus post below.
                        switch (receivedPacket.command) {
                            case 113:
                                break;
                            case 114:
                                AppSettings.remove("KEY_BLE_CONNECT_DEV");
                                break;
                            default:
                                break;
                        }
                        break;
                    case 105:
                        WatchCommandHelper.reset();
                        break;
                    case 101:
                        // Relies on application having been set on HealthSyncState, since it is
                        // passed as-is to ConnectionHelper.connect.
                        ConnectionHelper.connect(this.healthSyncState.application);
                        break;
                    case 115:
                        AppLog.info("\u540c\u6b65\u624b\u8868\u6570\u636e\u63a5\u6536", receivedPacket.data);
                        if (receivedPacket.data != null) {
                            // offset of the newest entry of the last list, saved as the sync point
                            int lastSyncOffset = 0;
                            // Posted sticky so subscribers that register mid-sync still see the
                            // start. SYNC_FINISHED is sticky too.
                            RxBus.getDefault().postSticky("", BusEvent.SYNC_STARTED);
                            // Up to three '|'-separated lists come in order: steps, heart rate,
                            // blood oxygen. Each list holds comma-separated "offset-value" pairs.
                            // For example, "10-500,11-620|10-72" yields two step samples and one
                            // heart-rate sample.
                            String[] parts = receivedPacket.data.split("\\|");
                            // An empty list, or the literal text null, skips that section.
                            if (parts.length >= 1 && !TextUtils.isEmpty(parts[0]) && !parts[0].equals("null")) {
                                String[] stepEntries = parts[0].split(",");
                                if (stepEntries.length > 0) {
                                    ArrayList stepSamples = new ArrayList();
                                    for (int i2 = 0; i2 < stepEntries.length; i2++) {
                                        if (stepEntries[i2] != null) {
                                            String[] stepFields = stepEntries[i2].split("-");
                                            // Entries that are malformed, non-numeric, or have
                                            // value 0 are skipped, and the loop goes on.
                                            if (stepFields.length >= 2 && isInteger(stepFields[0]) && isInteger(stepFields[1]) && Integer.parseInt(stepFields[1]) != 0) {
                                                int offset = Integer.parseInt(stepFields[0]);
                                                stepSamples.add(new StepSample(Integer.parseInt(stepFields[1]), DateUtils.offsetToTimestamp(offset)));
                                                // Only the final entry counts here, so if that entry
                                                // is skipped the step list sets no sync offset.
                                                if (i2 == stepEntries.length - 1) {
                                                    lastSyncOffset = offset;
                                                }
                                            }
                                        }
                                    }
                                    // The parsed step samples are inserted in one call, even when
                                    // every entry was skipped.
                                    DataRepository.getInstance().stepSampleDao().insertAll(stepSamples);
                                }
                            }
                            if (parts.length >= 2 && !TextUtils.isEmpty(parts[1]) && !parts[1].equals("null")) {
                                String[] heartEntries = parts[1].split(",");
                                if (heartEntries.length > 0) {
                                    ArrayList heartRateSamples = new ArrayList();
                                    for (int i3 = 0; i3 < heartEntries.length; i3++) {
                                        if (heartEntries[i3] != null) {
                                            String[] heartFields = heartEntries[i3].split("-");
                                            if (heartFields.length >= 2 && isInteger(heartFields[0]) && isInteger(heartFields[1]) && Integer.parseInt(heartFields[1]) != 0) {
                                                int offset = Integer.parseInt(heartFields[0]);
                                                heartRateSamples.add(new HeartRateSample(Integer.parseInt(heartFields[1]), DateUtils.offsetToTimestamp(offset)));
                                                // Here the offset is only ever raised, so the
                                                // largest valid final offset across the three lists
                                                // is kept.
                                                if (i3 == heartEntries.length - 1 && offset > lastSyncOffset) {
                                                    lastSyncOffset = offset;
                                                }
                                            }
                                        }
                                    }
                                    DataRepository.getInstance().heartRateSampleDao().insertAll(heartRateSamples);
                                }
                            }
                            if (parts.length >= 3 && !TextUtils.isEmpty(parts[2]) && !parts[2].equals("null")) {
                                String[] bloodEntries = parts[2].split(",");
                                if (bloodEntries.length > 0) {
                                    ArrayList bloodOxSamples = new ArrayList();
                                    for (int i4 = 0; i4 < bloodEntries.length; i4++) {
                                        if (bloodEntries[i4] != null) {
                                            String[] bloodFields = bloodEntries[i4].split("-");
                                            if (bloodFields.length >= 2 && isInteger(bloodFields[0]) && isInteger(bloodFields[1]) && Integer.parseInt(bloodFields[1]) != 0) {
                                                int offset = Integer.parseInt(bloodFields[0]);
                                                bloodOxSamples.add(new BloodOxSample(Integer.parseInt(bloodFields[1]), DateUtils.offsetToTimestamp(offset)));
                                                if (i4 == bloodEntries.length - 1 && offset > lastSyncOffset) {
                                                    lastSyncOffset = offset;
                                                }
                                            }
                                        }
                                    }
                                    DataRepository.getInstance().bloodOxSampleDao().insertAll(bloodOxSamples);
                                }
                            }
                            // This runs before the day's samples are read back, so the summaries
                            // below are built from the rows left afterwards.
                            DataRepository.getInstance().removeDuplicates(DateUtils.startOfDay(System.currentTimeMillis()));
                            long startOfDay = DateUtils.startOfDay(System.currentTimeMillis());
                            List<StepSample> todaySteps = DataRepository.getInstance().stepSampleDao().getLocalDatasByDay(startOfDay);
                            // Summaries come from what the DAOs return for startOfDay, not from
                            // the lists parsed above. Step hours go through the HashMap that
                            // groupingBy returns, while heart-rate and blood-oxygen hours go
                            // through a TreeMap.
                            if (todaySteps != null) {
                                ((Map) todaySteps.stream().collect(Collectors.groupingBy(HourExtractor.STEP_HOUR))).forEach(SummaryDispatcher.STEP_SUMMARIZER);
                            }
                            List<HeartRateSample> todayHeartRates = DataRepository.getInstance().heartRateSampleDao().getByDay(startOfDay);
                            if (todayHeartRates != null) {
                                Map map = (Map) todayHeartRates.stream().collect(Collectors.groupingBy(WatchMessageHandler::extractHeartHour));
                                // TreeMap visits hours in ascending order, so KEY_LAST_HEART ends
                                // up holding the latest hour's last sample.
                                new TreeMap(map).forEach(HeartRateSummarizer.INSTANCE);
                            }
                            List<BloodOxSample> todayBloodOx = DataRepository.getInstance().bloodOxSampleDao().getByDayTime(startOfDay);
                            if (todayBloodOx != null) {
                                Map map2 = (Map) todayBloodOx.stream().collect(Collectors.groupingBy(HourExtractor.BLOOD_HOUR));
                                // For the same reason, KEY_LAST_BLOOD ends up holding the latest
                                // hour's last blood-oxygen sample.
                                new TreeMap(map2).forEach(SummaryDispatcher.BLOOD_SUMMARIZER);
                            }
                            // 0 means no list had a valid final entry, so the previously saved
                            // sync point stays as it was.
                            if (lastSyncOffset != 0) {
                                AppSettings.put("KEY_SYCN_DATA_TIME", "" + lastSyncOffset);
                            }
                            RxBus.getDefault().postSticky("", BusEvent.SYNC_FINISHED);
                        }
                        break;
                }
            }
            // Runs for every non-null packet after the handling above, and passes its raw data
            // string to the command's bus event.
            if (receivedPacket != null) RxBus.getDefault().post(receivedPacket.data, BusEvent.forCommand(receivedPacket.command));
        }
    }

    /**
     * time is in epoch milliseconds. The result is an hour from 0 to 23 in the system default
     * zone, so the same sample can land in a different hour after a zone change.
     */
    public static Integer extractBloodHour(BloodOxSample bloodOxSample) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(bloodOxSample.time), ZoneId.systemDefault()).getHour();
    }

    public static Integer extractHeartHour(HeartRateSample heartRateSample) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(heartRateSample.time), ZoneId.systemDefault()).getHour();
    }

    public static Integer extractStepHour(StepSample stepSample) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(stepSample.time), ZoneId.systemDefault()).getHour();
    }

    /**
     * Prints the hour and its samples, then saves one summary of the hour's max and min stamped
     * with the last sample's time, and stores that sample as the latest blood-oxygen value. For
     * example, values 97, 95 and 99 save max 99 and min 95.
     */
    public static void summarizeBloodSamples(Integer num, List list) {
        System.out.println("BloodOxLocalHour: " + num);
        list.forEach(BloodSampleLogger.LOGGER);
        if (list.isEmpty()) {
            return;
        }
        int i = ((BloodOxSample) list.get(0)).value;
        int i2 = ((BloodOxSample) list.get(0)).value;
        int i3 = 0;
        while (i3 < list.size()) {
            if (((BloodOxSample) list.get(i3)).value > i) {
                i = ((BloodOxSample) list.get(i3)).value;
            }
            if (((BloodOxSample) list.get(i3)).value < i2) {
                i2 = ((BloodOxSample) list.get(i3)).value;
            }
            i3++;
        }
        BloodOxSummary bloodOxSummary = new BloodOxSummary(i, i2, ((BloodOxSample) list.get(list.size() - 1)).time, false, false);
        DataRepository.getInstance().saveBloodOxSummary(bloodOxSummary);
        AppSettings.put("KEY_LAST_BLOOD", new HealthRecord(bloodOxSummary.timestamp, "" + ((BloodOxSample) list.get(list.size() - 1)).value));
    }

    /**
     * Saves the value and time of the hour's last sample, not a sum of its samples, so samples 300
     * and 450 save 450. Groups from groupingBy are never empty, so list.size() - 1 is at least 0.
     */
    public static void summarizeStepSamples(Integer num, List list) {
        System.out.println("Hour: " + num);
        list.forEach(StepSampleLogger.INSTANCE);
        StepSummary stepSummary = new StepSummary(((StepSample) list.get(list.size() - 1)).value, ((StepSample) list.get(list.size() - 1)).time, false, false);
        DataRepository.getInstance().saveStepSummary(stepSummary);
    }

    /**
     * Returns false for any input that Integer.parseInt rejects, including null, an empty string,
     * decimals, and values outside int range.
     */
    public static boolean isInteger(String value) {
        try {
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
