package com.bririvan.hisport;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

/**
 * The application: keeps the one instance that the rest of the app reaches through {@link #instance}.
 */
public class MyApp extends Application {
    /**
     * Set in onCreate. It is null for any code that runs before the application is created.
     */
    public static MyApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public Application application() {
        return this;
    }

    public Context getContext() {
        return getApplicationContext();
    }

    /** This phone's id, as the watch is told it when it binds. */
    public String getClientId() {
        // ANDROID_ID differs per signing key and user from Android 8, and changes after a factory
        // reset.
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
