/*
 * Runs once a blood-oxygen reading's timer fires in WatchMessageHandler, 6000 ms after the reading
 * arrived. It stores that reading as the latest value. When the gap since the last reading exceeds
 * 5000 ms, it saves the max and min gathered in the shared HealthSyncState as one BloodOxSummary.
 */
package app.watch.sync;

import entity.BloodOxSummary;
import model.HealthRecord;
import protocol.ReceivedPacket;
import app.healthdata.DataRepository;
import util.AppSettings;

import java.util.TimerTask;

public final class BloodOxTask extends TimerTask {
    public final WatchMessageHandler handler;
    public final ReceivedPacket packet;

    public BloodOxTask(WatchMessageHandler watchMessageHandler, ReceivedPacket receivedPacket) {
        this.handler = watchMessageHandler;
        this.packet = receivedPacket;
    }

    @Override
    public final void run() {
        long currentTimeMillis = System.currentTimeMillis();
        // The value is clamped so negatives become 0. The data was already checked with isInteger
        // before this task was scheduled.
        AppSettings.put("KEY_LAST_BLOOD", new HealthRecord(currentTimeMillis, "" + Math.max(0, Integer.parseInt(this.packet.data))));
        // The test is strict (> 5000). Saving resets max and min to 0, which WatchMessageHandler
        // reads as unset, so the next reading starts a fresh range. Cancelling the timer stops its
        // thread until a new Timer is made.
        if (currentTimeMillis - this.handler.healthSyncState.lastReceiveTime > 5000) {
            BloodOxSummary bloodOxSummary = new BloodOxSummary(this.handler.healthSyncState.maxValue, this.handler.healthSyncState.minValue, currentTimeMillis, false, false);
            DataRepository.getInstance().saveBloodOxSummary(bloodOxSummary);
            this.handler.healthSyncState.minValue = 0;
            this.handler.healthSyncState.maxValue = 0;
            this.handler.healthSyncState.timer.cancel();
        }
    }
}
