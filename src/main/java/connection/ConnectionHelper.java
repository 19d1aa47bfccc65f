package connection;

import android.app.Application;
import android.provider.Settings;

import app.watch.sync.WatchCommandHelper;

import java.nio.charset.StandardCharsets;

/** Answers the watch's bind request (101) with this phone's client id, sent back as command 101. */
public final class ConnectionHelper {
    public static void bind(String clientId) {
        // Sent as "[101:" + id + "]".
        WatchCommandHelper.sendCommand(WatchCommandHelper.INSTANCE, (byte) 101, clientId.getBytes(StandardCharsets.UTF_8));
    }

    public static void connect(Application application) {
        // The same ANDROID_ID as MyApp.getClientId, so both ways of binding send the same id.
        bind(Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID));
    }
}
