package spp;

import util.LogUtil;

// INTERIM until ui's QrScanFragment compiles: logs the write result; to be replaced by new ResultNotifyTask(p, ok, 0).
final class ResultNotifyTaskPending {
    static Runnable of(AuthThread.Payload payload, boolean result) {
        return () -> LogUtil.info("SppManager", "-writeDataToSppAsync- result = " + result);
    }
}
