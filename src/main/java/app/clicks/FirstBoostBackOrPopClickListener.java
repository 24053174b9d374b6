/*
 * Handles back-style clicks for two screens. Index 0 logs a back event for the boost screen,
 * through the lazily created shared analytics instance, and performs a back press. Any other index
 * just finishes the pop screen. The activity passed in must match the index, because it is cast
 * only when clicked.
 */
package app.clicks;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.calrano.keeper.activity.FirstBoostActivity;
import com.calrano.keeper.activity.PopActivity;

import checks.NullChecks;
import core.AppInstance;
import tracking.AnalyticsHolder;

public final class FirstBoostBackOrPopClickListener implements View.OnClickListener {
    /**
     * 0 for the boost screen; any other value is treated as the pop screen.
     */
    public final int screenIndex;
    public final Object activity;

    public FirstBoostBackOrPopClickListener(Activity activity, int screenIndex) {
        this.screenIndex = screenIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        switch (screenIndex) {
            case 0:
                {
                    FirstBoostActivity boostActivity = (FirstBoostActivity) this.activity;
                    // Create the shared analytics instance on first use
                    if (AnalyticsHolder.analytics == null) {
                        synchronized (AnalyticsHolder.lock) {
                            // Double check under AnalyticsHolder.lock so that only one instance is
                            // ever stored.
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
                    analytics.logEvent("first_boost_back", bundle);
                    // onBackPressed lets the boost activity's own back handling decide what
                    // happens next.
                    boostActivity.onBackPressed();
                    return;
                }
            default:
                {
                    Activity popActivity = (PopActivity) this.activity;
                    // Finishes with no event logged, unlike the boost branch.
                    popActivity.finish();
                    return;
                }
        }
    }
}
