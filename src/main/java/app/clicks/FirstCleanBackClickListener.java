/*
 * Logs a back event for the clean screen and then performs a back press on it.
 */
package app.clicks;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.calrano.keeper.activity.FirstCleanActivity;

import config.AppContextHolder;
import tracking.AnalyticsHolder;

public final class FirstCleanBackClickListener implements View.OnClickListener {
    public final FirstCleanActivity cleanActivity;

    @Override
    public final void onClick(View it) {
        // Gets analytics through AnalyticsHolder.getAnalytics with the app context holder, not
        // through the inline lazy-init block that the index-based listeners repeat.
        FirebaseAnalytics analytics = AnalyticsHolder.getAnalytics(AppContextHolder.INSTANCE);
        Bundle bundle = new Bundle();
        analytics.logEvent("first_clean_back", bundle);
        cleanActivity.onBackPressed();
    }

    public FirstCleanBackClickListener(FirstCleanActivity cleanActivity) {
        this.cleanActivity = cleanActivity;
    }
}
