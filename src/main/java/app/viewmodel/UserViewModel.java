package app.viewmodel;

import android.app.Application;

import watch.sync.WatchDataSync;

/** The Manager tab's view model. */
public class UserViewModel extends BaseViewModel {
    public UserViewModel(Application application) {
        super(application);
    }

    /** Whether a watch is bound. */
    public boolean hasDevice() {
        // Any stored watch record counts, even while that watch is not connected.
        return WatchDataSync.getInstance().deviceInfo != null;
    }
}
