package core;

import android.content.Context;

/**
 * The app's one instance, set up when the app starts; it hands out the application context.
 */
public final class AppInstance {
    private static AppInstance instance;

    public final Context applicationContext;

    private AppInstance(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized void initialize(Context context) {
        instance = new AppInstance(context.getApplicationContext());
    }

    /**
     * Throws IllegalStateException before initialize.
     */
    public static synchronized AppInstance getInstance() {
        if (instance == null) {
            throw new IllegalStateException("AppInstance is not initialized");
        }
        return instance;
    }

    /**
     * Throws IllegalStateException once this is no longer the app's instance.
     */
    public void checkState() {
        if (instance != this) {
            throw new IllegalStateException("AppInstance was replaced");
        }
    }
}
