/*
 * Turns packets from a connected watch into stored health data and bus events, reached through a
 * single shared instance. A packet sent to the main-thread handler with what 1, or passed straight
 * to handleWatchMessage, is dispatched on its command number: watch info and feature flags (100),
 * a bulk history download of steps, heart rate and SpO2 (115), live heart-rate, SpO2 and step
 * readings (96, 97, 98), and a few hand-offs to other helpers. The history path writes samples,
 * then rebuilds today's hourly summaries from the database. The live heart and SpO2 paths keep
 * per-burst min/max fields shared with Timer threads, and save a summary once readings stop
 * arriving. Every packet, handled or not, is then reposted on the bus under an event chosen by its
 * command.
 */
package watch.sync;

import model.BleDeviceInfo;
import model.HealthRecord;
import event.BusEvent;
import protocol.ReceivedPacket;
import app.healthdata.DataRepository;
import band.BandLink;
import entity.BloodOxSample;
import entity.BloodOxSummary;
import entity.HeartRateSample;
import entity.HeartRateSummary;
import entity.StepSample;
import model.StepSummary;
import connection.ConnectionHelper;
import logging.AppLog;
import util.AppSettings;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import app.watch.sync.BloodSampleLogger;
import app.watch.sync.WatchCommandHelper;
import app.watch.sync.WatchMessageHandler;

import com.blankj.rxbus.RxBus;
import com.bririvan.hisport.MyApp;

import app.util.DateUtils;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;
import java.util.stream.Collectors;

//用户连接手表之后处理手表返回的数据
public final class WatchDataSync {
    /**
     * Highest nonzero heart-rate reading of the current live burst (command 96); 0 means no
     * reading yet, so the next reading is taken as is.
     */
    public int maxValue;
    /**
     * Lowest nonzero heart-rate reading of the current burst; 0 is again the unset marker, which
     * is why readings of 0 are never let in.
     */
    public int minValue;
    /**
     * Wall-clock millis of the latest nonzero heart-rate reading; the timer task compares it with
     * its own run time to decide whether the burst has ended.
     */
    public long lastReceiveTime;
    /**
     * Set from bit 0x2 of the support-flags field (index 5) of a command 100 packet.
     */
    public boolean featureTwoSupported = false;
    /**
     * Set from bit 0x4 of the same support-flags field.
     */
    public boolean featureFourSupported = false;
    /**
     * Becomes true only after a command 100 packet has been parsed and its update event posted.
     */
    public boolean watchInfoReceived = false;
    /**
     * Device last saved under KEY_BLE_CONNECT_DEV, loaded once when the singleton is built.
     */
    public BleDeviceInfo deviceInfo;
    public boolean syncPending, syncing;
    /**
     * Filled lazily by getInstance.
     */
    public static volatile WatchDataSync instance;
    /**
     * Runs handleWatchMessage on the main looper for messages whose what is 1.
     */
    public Handler mainHandler;
    /**
     * Posts work to the looper of the "BackgroundThread" HandlerThread started in the constructor.
     */
    public Handler backgroundHandler;
    /**
     * Holds the pending save for the current heart-rate burst; replaced on each nonzero reading.
     */
    public Timer timer;
    // The type 97 (SpO2) readings keep their own burst, apart from the heart rate's above.
    public int bloodOxMaxValue;
    public int bloodOxMinValue;
    /**
     * Compared with strict ">" against the task's run time, unlike the heart path's ">=".
     */
    public long bloodOxLastReceiveTime;
    /**
     * Each nonzero SpO2 reading replaces this Timer, so only the last reading's save task remains
     * scheduled.
     */
    public Timer bloodOxTimer;

    /**
     * Builds both handlers and restores the saved device; the HandlerThread it starts keeps
     * running for the life of the singleton.
     */
    public WatchDataSync() {
        //主线程
        mainHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Other message codes are ignored here; obj must be a ReceivedPacket or the cast
                // throws.
                if (msg.what == 1) {
                    final ReceivedPacket obj = (ReceivedPacket) msg.obj;
                    handleWatchMessage(obj);
                }
                // Returning false lets Handler's own handleMessage run as well after the callback.
                return false;
            }
        });

        //工作线程
        final HandlerThread thread = new HandlerThread("BackgroundThread");
        // The thread must be started before getLooper, which waits until the looper exists.
        thread.start();
        backgroundHandler = new Handler(thread.getLooper());

        deviceInfo = (BleDeviceInfo) AppSettings.get("KEY_BLE_CONNECT_DEV", BleDeviceInfo.class);
        AppLog.debug("BleDataHelper==getlocalBleCodeBean" + deviceInfo);

    }

    /**
     * Double-checked locking; instance is volatile, so no thread sees it before construction has
     * finished.
     */
    public static WatchDataSync getInstance() {
        if (instance == null) {
            synchronized (WatchDataSync.class) {
                if (instance == null) {
                    instance = new WatchDataSync();
                }
            }
        }
        return instance;
    }

    /**
     * Handles one packet on the caller's thread. Most branches write through DataRepository and
     * AppSettings and post RxBus events; the live branches also schedule Timer tasks. Commands not
     * listed fall through to the final repost only.
     */
    public final void handleWatchMessage(ReceivedPacket receivedPacket) {
        if (receivedPacket != null) {
            switch (receivedPacket.command) {
                case 100:
                    try {
                        final String d = receivedPacket.data;
                        if (d != null) {
                            // split takes a regex, so the pipe is escaped to split on a literal
                            // "|".
                            final String[] split = receivedPacket.data.split("\\|");
                            // the packet must carry at least seven fields
                            String sysHigh = split[0];
                            String sysIndex = split[1];
                            String disHigh = split[2];
                            String disLow = split[3];
                            String disIndex = split[4];
                            String oxygenIndex = split[5];
                            String bloodHeart = split[6];

                            // The whole field array is stored before the flags are parsed, so a
                            // non-numeric index 5 still leaves WATCH_INFO saved but skips the flag
                            // update and the event.
                            AppSettings.put("WATCH_INFO", split);
                            AppSettings.put("KEY_WATCH_SUPPORT_FUNCTION", split[5]);

                            // Any parse failure or a packet with fewer than seven fields throws
                            // into the catch below, which only prints the trace.
                            int supportFlags = Integer.parseInt(split[5]);

                            // Worked flags: "6" gives 110 in binary, so both features are on; "4"
                            // turns on featureFourSupported only; "1" leaves both off.
                            featureFourSupported = (supportFlags & 0x4) != 0;
                            featureTwoSupported = (supportFlags & 0x2) != 0;

                            RxBus.getDefault().post("", BusEvent.WATCH_INFO_UPDATED);
                            watchInfoReceived = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 101:
                    // Commands 101, 113 and 105 carry no parsed payload here; each just hands off
                    // to another helper.
                    ConnectionHelper.bind(MyApp.instance.getClientId());
                    break;
                case 113:
                    BandLink.getInstance().handle();
                    break;
                case 105:
                    WatchCommandHelper.execute();
                    break;
                case 115:
                    // History download. Data is up to three "|"-separated sections, in the order
                    // steps, heart rate, SpO2, each a comma list of "time-value" entries.
                    AppLog.info("同步手表数据接收", receivedPacket.data);
                    if (receivedPacket.data != null) {
                        // SYNC_STARTED is sticky, so subscribers that register later still see
                        // that a sync is running.
                        RxBus.getDefault().postSticky("", BusEvent.SYNC_STARTED);
                        // the history download is the link's syncing state (ordinal 2) on the bus
                        RxBus.getDefault().post(state.BleStatus.SYNCING, BusEvent.BLE_STATUS);
                        String[] split = receivedPacket.data.split("\\|");
                        // Ends up as the largest raw watch time among the sections' final entries,
                        // kept in the watch's units rather than converted millis.
                        int stepTime = 0;
                        // A section may be missing, empty or the literal text "null"; any of these
                        // skips it.
                        if (split.length >= 1 && !TextUtils.isEmpty(split[0]) && !split[0].equals("null")) {
                            String[] split1 = split[0].split(",");
                            int nextInt = 0;
                            if (split1.length > 0) {
                                List<StepSample> stepSamples = new ArrayList<StepSample>();
                                for (int i = 0; i < split1.length; i++) {
                                    String bleMac = split1[i];
                                    if (bleMac != null) {
                                        String[] split2 = bleMac.split("-");
                                        // Each entry has the form "time-value". An entry with
                                        // value 0, without "-" or with a non-numeric part is
                                        // dropped.
                                        if (split2.length >= 2 && WatchMessageHandler.isInteger(split2[0]) && WatchMessageHandler.isInteger(split2[1]) && Integer.parseInt(split2[1]) != 0) {
                                            nextInt = Integer.parseInt(split2[0]);
                                            long timestamp = DateUtils.toTimestamp(nextInt);
                                            int parseInt = Integer.parseInt(split2[1]);
                                            stepSamples.add(new StepSample(parseInt, timestamp));
                                            // stepTime is only taken from the last entry, and only
                                            // if that entry passed the filter. Example:
                                            // "100-50,200-0" stores one sample but leaves stepTime
                                            // at 0.
                                            if (i == split1.length - 1) {
                                                stepTime = nextInt;
                                            }
                                        }
                                    }
                                }
                                // Runs even when every entry was dropped, in which case the list
                                // is empty.
                                DataRepository.getInstance().stepSampleDao().insertAll(stepSamples);
                            }
                        }
                        if (split.length >= 2 && !TextUtils.isEmpty(split[1]) && !split[1].equals("null")) {
                            String[] split2 = split[1].split(",");
                            if (split2.length > 0) {
                                List<HeartRateSample> heartRateSamples = new ArrayList<HeartRateSample>();
                                for (int i2 = 0; i2 < split2.length; i2++) {
                                    String bleMac = split2[i2];
                                    if (bleMac != null) {
                                        String[] split3 = bleMac.split("-");
                                        if (split3.length >= 2 && WatchMessageHandler.isInteger(split3[0]) && WatchMessageHandler.isInteger(split3[1]) && Integer.parseInt(split3[1]) != 0) {
                                            int time = Integer.parseInt(split3[0]);
                                            long timestamp = DateUtils.toTimestamp(time);

                                            int value = Integer.parseInt(split3[1]);
                                            heartRateSamples.add(new HeartRateSample(value, timestamp));
                                            if (i2 == split2.length - 1) {
                                                // Keeps the later of the step and heart final times,
                                                // e.g. steps ending at 200 and heart at 350 give
                                                // 350.
                                                if (time > stepTime) stepTime = time;
                                            }
                                        }
                                    }
                                }
                                DataRepository repository = DataRepository.getInstance();
                                repository.heartRateSampleDao().insertAll(heartRateSamples);
                            }
                        }
                        if (split.length >= 3 && !TextUtils.isEmpty(split[2]) && !split[2].equals("null")) {
                            String[] split4 = split[2].split(",");
                            if (split4.length > 0) {
                                List<BloodOxSample> bloodOxSamples = new ArrayList<BloodOxSample>();
                                for (int i3 = 0; i3 < split4.length; i3++) {
                                    String bleMac = split4[i3];
                                    if (bleMac != null) {
                                        String[] split5 = bleMac.split("-");
                                        if (split5.length >= 2 && WatchMessageHandler.isInteger(split5[0]) && WatchMessageHandler.isInteger(split5[1]) && Integer.parseInt(split5[1]) != 0) {
                                            int time = Integer.parseInt(split5[0]);
                                            long timestamp = DateUtils.toTimestamp(time);
                                            int value = Integer.parseInt(split5[1]);
                                            bloodOxSamples.add(new BloodOxSample(value, timestamp));
                                            if (i3 == split4.length - 1) {
                                                if (time > stepTime) stepTime = time;
                                            }
                                        }
                                    }
                                }
                                DataRepository repository = DataRepository.getInstance();
                                repository.bloodOxSampleDao().insertAll(bloodOxSamples);
                            }
                        }
                        // Duplicates for today are removed before today's samples are read back
                        // for the summaries below.
                        DataRepository.getInstance().removeDuplicates(DateUtils.startOfDay(System.currentTimeMillis()));

                        // Only today's samples, from local midnight on, are regrouped; older
                        // history is stored but not summarized here.
                        long startTime = DateUtils.startOfDay(System.currentTimeMillis());
                        List<StepSample> week1 = DataRepository.getInstance().stepSampleDao().getLocalDatasByDay(startTime);

                        if (week1 != null) {
                            // The stream branch groups with the java.time helpers below, available
                            // from API 26; older devices group with DateUtils.getHour in plain
                            // loops.
                            if (Build.VERSION.SDK_INT >= 26) {
                                Map<Integer, List<StepSample>> collect = week1.stream()
                                        .collect(Collectors.groupingBy(WatchDataSync::stepHour));
                                collect.forEach((hour, hourSamples) -> {
                                    // The last sample of each hour stands for that hour's count,
                                    // e.g. samples 300 then 450 within 09:00 save 450.
                                    StepSample lastSample = hourSamples.get(hourSamples.size() - 1);
                                    StepSummary stepSummary = new StepSummary(lastSample.value, lastSample.time, false, false);
                                    DataRepository.getInstance().saveStepSummary(stepSummary);
                                });
                            } else {
                                Map<Integer, List<StepSample>> stepSamplesByHour = new HashMap<>();

                                for (StepSample sample : week1) {
                                    int hour = DateUtils.getHour(sample.time);
                                    List<StepSample> list = stepSamplesByHour.get(hour);
                                    if (list == null) {
                                        list = new ArrayList<>();
                                        stepSamplesByHour.put(hour, list);
                                    }
                                    list.add(sample);
                                }

                                for (Map.Entry<Integer, List<StepSample>> entry : stepSamplesByHour.entrySet()) {
                                    List<StepSample> hourSamples = entry.getValue();

                                    StepSample lastSample = hourSamples.get(hourSamples.size() - 1);
                                    StepSummary stepSummary = new StepSummary(lastSample.value, lastSample.time, false, false);
                                    DataRepository.getInstance().saveStepSummary(stepSummary);
                                }
                            }

                        }
                        List<HeartRateSample> week2 = DataRepository.getInstance().heartRateSampleDao().getByDay(startTime);

                        if (week2 != null) {
                            if (Build.VERSION.SDK_INT >= 26) {
                                Map<Integer, List<HeartRateSample>> grouped = week2.stream()
                                        .collect(Collectors.groupingBy(
                                                WatchDataSync::heartHour
                                        ));
                                // Sorting by hour makes the final KEY_LAST_HEART write come from
                                // the latest hour present.
                                Map<Integer, List<HeartRateSample>> sortedMap = new TreeMap<>(grouped);
                                sortedMap.forEach((hour, hourSamples) -> {
                                    if (!hourSamples.isEmpty()) {
                                        int maxVal = hourSamples.get(0).value;
                                        int minVal = hourSamples.get(0).value;

                                        for (HeartRateSample s : hourSamples) {
                                            if (s.value > maxVal) maxVal = s.value;
                                            if (s.value < minVal) minVal = s.value;
                                        }
                                        // Assumes the DAO returns samples in time order; the
                                        // summary takes the last sample's time.
                                        long latestTimestamp = hourSamples.get(hourSamples.size() - 1).time;
                                        HeartRateSummary summary = new HeartRateSummary(
                                                maxVal, minVal, latestTimestamp, false, false
                                        );
                                        DataRepository.getInstance().saveHeartRateSummary(summary);
                                        // Rewritten once per hour, so only the last write, from
                                        // the latest hour, remains.
                                        AppSettings.put("KEY_LAST_HEART", new HealthRecord(summary.timestamp,
                                                "" + hourSamples.get(hourSamples.size() - 1).value));
                                    }
                                });
                            } else {
                                Map<Integer, List<HeartRateSample>> hourlyMap = new HashMap<>();

                                for (HeartRateSample hr : week2) {
                                    int hour = DateUtils.getHour(hr.time);
                                    List<HeartRateSample> list = hourlyMap.get(hour);
                                    if (list == null) {
                                        list = new ArrayList<>();
                                        hourlyMap.put(hour, list);
                                    }
                                    list.add(hr);
                                }

                                Map<Integer, List<HeartRateSample>> sortedMap = new TreeMap<>(hourlyMap); // 按小时排序

                                for (List<HeartRateSample> list : sortedMap.values()) {
                                    if (!list.isEmpty()) {
                                        int maxVal = list.get(0).value;
                                        int minVal = list.get(0).value;

                                        for (HeartRateSample s : list) {
                                            maxVal = Math.max(maxVal, s.value);
                                            minVal = Math.min(minVal, s.value);
                                        }

                                        long latestTimestamp = list.get(list.size() - 1).time;
                                        HeartRateSummary summary = new HeartRateSummary(maxVal, minVal, latestTimestamp, false, false);
                                        DataRepository.getInstance().saveHeartRateSummary(summary);
                                        AppSettings.put("KEY_LAST_HEART", new HealthRecord(summary.timestamp,
                                                "" + list.get(list.size() - 1).value));
                                    }
                                }


                            }

                        }
                        List<BloodOxSample> week3 = DataRepository.getInstance().bloodOxSampleDao().getByDayTime(startTime);

                        if (week3 != null) {
                            if (Build.VERSION.SDK_INT >= 26) {
                                Map<Integer, List<BloodOxSample>> grouped = week3.stream()
                                        .collect(Collectors.groupingBy(WatchDataSync::bloodOxHour));
                                Map<Integer, List<BloodOxSample>> sortedMap = new TreeMap<>(grouped);
                                // Each hour is passed to saveBloodOxDaily in ascending order.
                                sortedMap.forEach(WatchDataSync::saveBloodOxDaily);
                            } else {
                                Map<Integer, List<BloodOxSample>> hourlyMap = new HashMap<>();

                                for (BloodOxSample bo : week3) {
                                    int hour = DateUtils.getHour(bo.time);
                                    List<BloodOxSample> list = hourlyMap.get(hour);
                                    if (list == null) {
                                        list = new ArrayList<>();
                                        hourlyMap.put(hour, list);
                                    }
                                    list.add(bo);
                                }

                                Map<Integer, List<BloodOxSample>> sortedMap = new TreeMap<>(hourlyMap);


                                for (Map.Entry<Integer, List<BloodOxSample>> entry : sortedMap.entrySet()) {
                                    int hour = entry.getKey();
                                    List<BloodOxSample> sample = entry.getValue();

                                    // Grouping never creates an empty list, so this check only
                                    // guards the indexing below.
                                    if (sample.isEmpty()) continue;

                                    int maxVal = sample.get(0).value;
                                    int minVal = sample.get(0).value;
                                    for (BloodOxSample s : sample) {
                                        maxVal = Math.max(maxVal, s.value);
                                        minVal = Math.min(minVal, s.value);
                                    }
                                    long latestTimestamp = sample.get(sample.size() - 1).time;
                                    BloodOxSummary summary = new BloodOxSummary(maxVal, minVal, latestTimestamp, false, false);
                                    DataRepository.getInstance().saveBloodOxSummary(summary);
                                    AppSettings.put("KEY_LAST_BLOOD", new HealthRecord(summary.timestamp,
                                            "" + sample.get(sample.size() - 1).value));
                                    // Console logging of each hour and its samples, matching what
                                    // saveBloodOxDaily prints on the stream branch.
                                    System.out.println("BloodOxLocalHour: " + hour);
                                    for (BloodOxSample s : sample) {
                                        System.out.println(" Timestamp: " + s.time + " Value: " + s.value);
                                    }
                                }

                            }
                        }
                        // 0 means no section ended with a valid entry, so the stored sync time is
                        // left unchanged.
                        if (stepTime != 0) {
                            AppSettings.put("KEY_SYCN_DATA_TIME", "" + stepTime);
                        }
                        // Posted even when all three sections were skipped.
                        RxBus.getDefault().postSticky("", BusEvent.SYNC_FINISHED);
                    }
                    break;
                case 96:
                    // Live heart rate. A reading of 0 is ignored; a non-numeric payload throws out
                    // of this method.
                    if (Integer.parseInt(receivedPacket.data) != 0) {
                        lastReceiveTime = System.currentTimeMillis();
                        // The previous Timer is cancelled, so only the newest reading's task
                        // fires and stores the last value.
                        if (timer != null)
                            timer.cancel();
                        timer = new Timer();
                        // Worked burst: 72 at 0 s, 80 at 2 s, 75 at 3 s gives max 80 and min 72;
                        // the task scheduled at 3 s fires at 9 s and saves them.
                        if (maxValue == 0 || maxValue < Integer.parseInt(receivedPacket.data)) {
                            maxValue = Integer.parseInt(receivedPacket.data);
                        }
                        if (minValue == 0 || minValue > Integer.parseInt(receivedPacket.data)) {
                            minValue = Integer.parseInt(receivedPacket.data);
                        }
                        // The task runs on the Timer's own thread 6 s after this reading, so it
                        // reads and resets the shared fields off the main thread.
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                AppLog.info("心率保存lastReciveTime" + lastReceiveTime + "===currentTimeMillis" + System.currentTimeMillis());
                                long currentTimeMillis = System.currentTimeMillis();
                                // Written on every run, even if the burst is not yet judged over.
                                AppSettings.put("KEY_LAST_HEART", new HealthRecord(currentTimeMillis, receivedPacket.data));
                                // With a fresh reading the gap is about 6 s, so it passes the 5 s
                                // test; the save is skipped only if lastReceiveTime moved forward
                                // after this task was scheduled.
                                if (currentTimeMillis - lastReceiveTime >= 5 * 1000) {
                                    HeartRateSummary heartRateSummary = new HeartRateSummary(maxValue, minValue, currentTimeMillis, false, false);
                                    DataRepository.getInstance().saveHeartRateSummary(heartRateSummary);
                                    // Clearing both bounds starts a new burst.
                                    minValue = 0;
                                    maxValue = 0;
                                    timer.cancel();
                                    AppLog.info("心率保存数据库完成");
                                }

                            }
                        }, 6000);
                    }
                    break;
                case 97:
                    // Live SpO2, handled like command 96 but with its own burst fields, timer and
                    // settings key.
                    if (Integer.parseInt(receivedPacket.data) != 0) {
                        bloodOxLastReceiveTime = System.currentTimeMillis();
                        if (bloodOxTimer != null)
                            bloodOxTimer.cancel();
                        bloodOxTimer = new Timer();
                        if (bloodOxMaxValue == 0 || bloodOxMaxValue < Integer.parseInt(receivedPacket.data)) {
                            bloodOxMaxValue = Integer.parseInt(receivedPacket.data);
                        }
                        if (bloodOxMinValue == 0 || bloodOxMinValue > Integer.parseInt(receivedPacket.data)) {
                            bloodOxMinValue = Integer.parseInt(receivedPacket.data);
                        }
                        bloodOxTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                long currentTimeMillis = System.currentTimeMillis();
                                AppSettings.put("KEY_LAST_BLOOD", new HealthRecord(currentTimeMillis, receivedPacket.data));
                                // Same 6 s delay as heart rate, so a gap of just over 6 s passes
                                // this strict 5 s test.
                                if (currentTimeMillis - bloodOxLastReceiveTime > 5 * 1000) {
                                    BloodOxSummary bloodOxSummary = new BloodOxSummary(bloodOxMaxValue, bloodOxMinValue, currentTimeMillis, false, false);
                                    DataRepository.getInstance().saveBloodOxSummary(bloodOxSummary);
                                    bloodOxMinValue = 0;
                                    bloodOxMaxValue = 0;
                                    bloodOxTimer.cancel();
                                }

                            }
                        }, 6000);
                    }
                    break;
                case 98:
                    // Live step count; each nonzero value is saved at once as a summary, with no
                    // burst timer.
                    long currentTimeMillis = System.currentTimeMillis();

                    int parseInt = Integer.parseInt(receivedPacket.data);
                    if (parseInt != 0) {

                        AppSettings.put("KEY_LAST_STEP", new HealthRecord(currentTimeMillis, receivedPacket.data));

                        int i = Integer.parseInt(receivedPacket.data);
                        // The summary is stamped with the phone's time at receipt, not a time from
                        // the watch.
                        StepSummary stepSummary = new StepSummary(i, currentTimeMillis, false, false);
                        DataRepository.getInstance().saveStepSummary(stepSummary);
                    }


                    break;
            }
        }
        // Reposts the raw data for every packet, including those with unknown commands, using the
        // event chosen for its command.
        RxBus.getDefault().post(receivedPacket.data, BusEvent.forCommand(receivedPacket.command));
    }


    /**
     * Saves one hour's SpO2 summary: first logs the hour and each sample, then scans for max and
     * min starting from the first value, and stamps the summary with the last sample's time.
     * Called in hour order, so KEY_LAST_BLOOD ends with the latest hour's last value; an empty
     * list stores nothing.
     */
    public static void saveBloodOxDaily(Integer chooseTime, List<BloodOxSample> bloodOxSamples) {
        System.out.println("BloodOxLocalHour: " + chooseTime);
        // Logging runs before the empty check, so an empty hour still prints its hour.
        bloodOxSamples.forEach(BloodSampleLogger.DETAILED_LOGGER);
        if (!bloodOxSamples.isEmpty()) {

            int maxVal = bloodOxSamples.get(0).value;
            int minVal = bloodOxSamples.get(0).value;

            for (int i = 0; i < bloodOxSamples.size(); i++) {
                if (bloodOxSamples.get(i).value > maxVal) {
                    maxVal = bloodOxSamples.get(i).value;
                }
                if (bloodOxSamples.get(i).value < minVal) {
                    minVal = bloodOxSamples.get(i).value;
                }
            }
            // Relies on the list being in time order, as returned by the DAO and kept by grouping.
            long latestTimestamp = bloodOxSamples.get(bloodOxSamples.size() - 1).time;
            BloodOxSummary summary = new BloodOxSummary(maxVal, minVal, latestTimestamp, false, false);
            DataRepository.getInstance().saveBloodOxSummary(summary);
            AppSettings.put("KEY_LAST_BLOOD", new HealthRecord(summary.timestamp,
                    "" + bloodOxSamples.get(bloodOxSamples.size() - 1).value));
        }
    }


    /**
     * Local hour 0 to 23 of the sample's epoch-millis time in the device's default zone, e.g. a
     * sample taken at 14:35 local time gives 14.
     */
    public static Integer bloodOxHour(BloodOxSample s) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(s.time), ZoneId.systemDefault()).getHour();
    }

    /**
     * Same conversion for step samples; used as the grouping key on the API 26 path.
     */
    public static Integer stepHour(StepSample s) {
        LocalDateTime l = LocalDateTime.ofInstant(Instant.ofEpochMilli(s.time), ZoneId.systemDefault());
        return l.getHour();
    }

    /**
     * Same conversion for heart-rate samples, so all three kinds group into the same local hours.
     */
    public static Integer heartHour(HeartRateSample s) {
        LocalDateTime l = LocalDateTime.ofInstant(Instant.ofEpochMilli(s.time), ZoneId.systemDefault());
        return l.getHour();
    }
}
