/*
 * Each load method reads one settings key through last and publishes the result with setValue, so
 * it must run on the main thread. hasDevice checks WatchDataSync's deviceInfo instead of the
 * settings.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import model.HealthRecord;
import util.AppSettings;
import watch.sync.WatchDataSync;

/** The Health tab's data: the last readings the watch sync keeps in the settings (null when none). */
public class HealthDataViewModel extends BaseViewModel {
    public final MutableLiveData<String> heartLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> bloodLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> stepLiveData = new MutableLiveData<>();

    public HealthDataViewModel(Application application) {
        super(application);
    }

    /** Whether a watch is bound. */
    public boolean hasDevice() {
        return WatchDataSync.getInstance().deviceInfo != null;
    }

    public void loadLastHeart() {
        heartLiveData.setValue(last("KEY_LAST_HEART"));
    }

    public void loadLastBlood() {
        bloodLiveData.setValue(last("KEY_LAST_BLOOD"));
    }

    public void loadLastStep() {
        stepLiveData.setValue(last("KEY_LAST_STEP"));
    }

    /**
     * Reads the key as a HealthRecord and returns its value field, or null when no record comes
     * back, so observers must handle a null string.
     */
    private static String last(String key) {
        HealthRecord record = AppSettings.get(key, HealthRecord.class);
        return record == null ? null : record.value;
    }
}
