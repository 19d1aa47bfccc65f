/*
 * Runs when the HealthSyncState timer fires, 6000 ms after a live heart-rate reading was scheduled
 * by WatchMessageHandler. It stores the reading as the latest heart rate. When at least 5000 ms
 * have passed since the last reading, it saves the accumulated max and min as a HeartRateSummary
 * and resets the range.
 */
package app.watch.sync;

import entity.HeartRateSummary;
import logging.AppLog;
import model.HealthRecord;
import protocol.ReceivedPacket;
import app.healthdata.DataRepository;
import util.AppSettings;

import java.util.TimerTask;

public final class HeartRateTask extends TimerTask {
    public final WatchMessageHandler handler;
    public final ReceivedPacket packet;

    public HeartRateTask(WatchMessageHandler watchMessageHandler, ReceivedPacket receivedPacket) {
        this.handler = watchMessageHandler;
        this.packet = receivedPacket;
    }

    @Override
    public final void run() {
        // Logs the two times that the check below compares.
        AppLog.info("\u5fc3\u7387\u4fdd\u5b58lastReciveTime" + this.handler.healthSyncState.lastReceiveTime + "===currentTimeMillis" + System.currentTimeMillis());
        long currentTimeMillis = System.currentTimeMillis();
        AppSettings.put("KEY_LAST_HEART", new HealthRecord(currentTimeMillis, "" + Math.max(0, Integer.parseInt(this.packet.data))));
        HealthSyncState healthSyncState = this.handler.healthSyncState;
        // lastReceiveTime and the range are also updated by blood-oxygen readings. This test is
        // inclusive (>= 5000), while BloodOxTask's is strict. For example, with one reading at t=0
        // and none after, the task runs near t=6000, the gap of about 6000 passes, and the range
        // is saved.
        if (currentTimeMillis - healthSyncState.lastReceiveTime >= 5000) {
            HeartRateSummary heartRateSummary = new HeartRateSummary(healthSyncState.maxValue, healthSyncState.minValue, currentTimeMillis, false, false);
            DataRepository.getInstance().saveHeartRateSummary(heartRateSummary);
            HealthSyncState healthSyncState2 = this.handler.healthSyncState;
            healthSyncState2.minValue = 0;
            healthSyncState2.maxValue = 0;
            // cancel() from inside the task lets this run finish, and the next reading creates a
            // new Timer.
            healthSyncState2.timer.cancel();
            AppLog.info("\u5fc3\u7387\u4fdd\u5b58\u6570\u636e\u5e93\u5b8c\u6210");
        }
    }
}
