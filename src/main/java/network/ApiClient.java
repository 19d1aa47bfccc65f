package network;

import okhttp3.Cache;
import retrofit2.Retrofit;
import util.AppSettings;

/** The app's one Retrofit client and its HTTP cache, built on first use by the Device tab. */
public final class ApiClient {
    /**
     * Both stay null until the Device tab builds them.
     */
    public static Retrofit retrofit;
    public static Cache cache;

    /** The update server's address: the setting KEY_BASE_URL, else the app's own server. */
    public static String baseUrl() {
        String url = AppSettings.getString("KEY_BASE_URL");
        // Only a missing setting falls back to the built-in server.
        return url != null ? url : "http://203.0.113.19:29098";
    }
}
