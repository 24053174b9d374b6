/*
 * Handles clicks for two screens, chosen by screenIndex. Index 0 treats the stored activity as a
 * FirstBatteryActivity: it logs a back event and performs a back press. Any other index treats it
 * as a LoginActivity: it logs an agreement event and opens AgreementActivity. Both branches create
 * the shared FirebaseAnalytics instance in AnalyticsHolder under its lock if it is still null, so
 * whichever listener logs first initializes it for all of them. The caller must pair the index
 * with the matching activity type.
 */
package app.clicks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.calrano.keeper.activity.AgreementActivity;
import com.calrano.keeper.activity.FirstBatteryActivity;
import com.calrano.keeper.activity.LoginActivity;
import com.safedk.android.utils.Logger;

import checks.NullChecks;
import core.AppInstance;
import tracking.AnalyticsHolder;

public final class ActivityNavClickListener implements View.OnClickListener {
    /**
     * 0 selects the battery branch; every other value, negatives included, falls to the login
     * branch.
     */
    public final int screenIndex;
    /**
     * Held as Object and cast on each click, so a wrong activity for the index throws
     * ClassCastException at click time, not at construction.
     */
    public final Object activity;

    public ActivityNavClickListener(AppCompatActivity activity, int screenIndex) {
        this.screenIndex = screenIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        switch (screenIndex) {
            case 0:
                {
                    FirstBatteryActivity batteryActivity = (FirstBatteryActivity) this.activity;
                    // Create the shared analytics instance on first use
                    if (AnalyticsHolder.analytics == null) {
                        synchronized (AnalyticsHolder.lock) {
                            // The second check inside the lock stops two threads that both saw
                            // null from each creating an instance and overwriting the other.
                            if (AnalyticsHolder.analytics == null) {
                                AppInstance app = AppInstance.getInstance();
                                app.checkState();
                                AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.applicationContext);
                            }
                        }
                    }
                    FirebaseAnalytics analytics = AnalyticsHolder.analytics;
                    // Fails fast if the shared field is still null after the lazy-init block.
                    NullChecks.checkNotNull(analytics);
                    // An empty Bundle, so the event carries only its name.
                    Bundle bundle = new Bundle();
                    analytics.logEvent("first_battery_back", bundle);
                    // Uses the activity's own back handling rather than finish, so any back
                    // behaviour FirstBatteryActivity defines applies.
                    batteryActivity.onBackPressed();
                    return;
                }
            default:
                {
                    LoginActivity loginActivity = (LoginActivity) this.activity;
                    // Same double-checked lazy init as the battery branch, on the same lock, so
                    // both branches end up with one shared instance.
                    if (AnalyticsHolder.analytics == null) {
                        synchronized (AnalyticsHolder.lock) {
                            if (AnalyticsHolder.analytics == null) {
                                AppInstance app = AppInstance.getInstance();
                                app.checkState();
                                AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.applicationContext);
                            }
                        }
                    }
                    FirebaseAnalytics analytics = AnalyticsHolder.analytics;
                    NullChecks.checkNotNull(analytics);
                    Bundle bundle = new Bundle();
                    analytics.logEvent("login_agreement", bundle);
                    // No finish follows, so the login screen stays on the back stack under the
                    // agreement screen.
                    startActivityLogged(loginActivity, new Intent(loginActivity, AgreementActivity.class));
                    return;
                }
        }
    }

    // Logs the call, then starts the activity unless the intent is null
    public static void startActivityLogged(Activity activity, Intent intent) {
        // The debug line is written before the null check, so it appears even when no activity is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
