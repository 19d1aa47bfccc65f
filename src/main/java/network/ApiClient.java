package network;

import okhttp3.Cache;
import retrofit2.Retrofit;

/** The app's one Retrofit client and its HTTP cache, built on first use by the Device tab. */
public final class ApiClient {
    public static Retrofit retrofit;
    public static Cache cache;
}
