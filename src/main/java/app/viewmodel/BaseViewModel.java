package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import device.HealthManager;

/**
 * The app's base view model: it holds the watch link (healthService) the screens read, e.g. the name of the
 * watch being bound.
 */
public class BaseViewModel extends AndroidViewModel {
    /**
     * Fetched once when the view model is built, from HealthManager.getInstance.
     */
    public final HealthManager healthService = HealthManager.getInstance();

    public BaseViewModel(Application application) {
        super(application);
    }
}
