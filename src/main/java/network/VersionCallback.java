/*
 * Passes the update server's checkVersion answer on to the Device tab's view model when it has a
 * body; a failed call is only logged.
 */
package network;

import com.google.gson.JsonObject;

import app.viewmodel.DeviceViewModel;
import logging.AppLog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Hands the update server's answer to the Device tab's view model. */
public final class VersionCallback implements Callback<JsonObject> {
    private final DeviceViewModel viewModel;
    private final int versionCode;

    public VersionCallback(DeviceViewModel viewModel, int versionCode) {
        this.viewModel = viewModel;
        this.versionCode = versionCode;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // versionCode appears only in this log line, pairing the answer with the version that
        // asked.
        AppLog.log("checkVersion", versionCode + " -> " + response.body());
        // Retrofit leaves body null for non-2xx answers, so those post nothing and versionInfo
        // keeps its last value.
        if (response.body() != null) viewModel.versionInfo.postValue(response.body());
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        AppLog.log("checkVersion", "failed: " + t);
    }
}
