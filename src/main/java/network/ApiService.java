package network;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The update server's API. */
public interface ApiService {
    /** The newest version for this app's version code and platform type ("2"). */
    @GET("app/checkVersion")
    Call<JsonObject> checkVersion(@Query("versionCode") String versionCode, @Query("type") String type);
}
