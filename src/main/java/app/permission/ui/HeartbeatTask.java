/*
 * Resends command 4 with an empty payload on each run scheduled by HealthFragment.startHeartbeat.
 */
package app.permission.ui;

import java.util.TimerTask;

import app.watch.sync.WatchCommandHelper;

public final class HeartbeatTask extends TimerTask {
    @Override
    public final void run() {
        WatchCommandHelper.send(WatchCommandHelper.commandHead, (byte) 4, new byte[0]);
    }
}
