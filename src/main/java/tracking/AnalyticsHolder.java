/*
 * Creates the FirebaseAnalytics instance lazily with double-checked locking. The volatile field is
 * read once without the lock; only a caller that sees null takes lock, checks again and builds the
 * instance from AppInstance's application context. If AppInstance was never initialized,
 * getInstance throws IllegalStateException.
 */
package tracking;

import com.google.firebase.analytics.FirebaseAnalytics;

import config.AppContextHolder;
import core.AppInstance;

/**
 * The shared analytics instance, created on first use from the app's context.
 */
public final class AnalyticsHolder {
    public static volatile FirebaseAnalytics analytics;
    public static final Object lock = new Object();

    private AnalyticsHolder() {}

    public static FirebaseAnalytics getAnalytics(AppContextHolder holder) {
        if (analytics == null) {
            synchronized (lock) {
                if (analytics == null) {
                    AppInstance app = AppInstance.getInstance();
                    app.checkState();
                    analytics = FirebaseAnalytics.getInstance(app.applicationContext);
                }
            }
        }
        return analytics;
    }
}
