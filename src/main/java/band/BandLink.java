package band;

import app.watch.sync.WatchCommandHelper;
import util.AppSettings;

import java.nio.charset.StandardCharsets;

/**
 * The watch is linked and ready (113): asks it, with command 15, for its history since the stored sync
 * point (KEY_SYCN_DATA_TIME, "0" at first); the watch answers with the history sync (115).
 */
public final class BandLink {
    private static final BandLink INSTANCE = new BandLink();

    public static BandLink getInstance() {
        return INSTANCE;
    }

    public void handle() {
        // With no stored sync point, "0" is sent, so the first request is the frame "[15:0]".
        String since = AppSettings.get("KEY_SYCN_DATA_TIME", String.class);
        WatchCommandHelper.sendCommand(WatchCommandHelper.INSTANCE, (byte) 15, (since == null ? "0" : since).getBytes(StandardCharsets.UTF_8));
    }
}
