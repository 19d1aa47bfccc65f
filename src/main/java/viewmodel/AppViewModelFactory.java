/*
 * Android view model factory for the given application, adding nothing to its base class.
 */
package viewmodel;

import android.app.Application;

public final class AppViewModelFactory extends androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory {
    public AppViewModelFactory(Application application) {
        super(application);
    }
}
