/*
 * Logs a back event for the result screen and then hands the click to the activity's back
 * handling.
 */
package app.clicks;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.calrano.keeper.activity.ResultActivity;

import config.AppContextHolder;
import tracking.AnalyticsHolder;

public final class ResultBackClickListener implements View.OnClickListener {
    public final ResultActivity resultActivity;

    @Override
    public final void onClick(View v) {
        // Uses AnalyticsHolder.getAnalytics with the app-level context holder rather than the
        // inline lazy-init block of the index-based listeners.
        FirebaseAnalytics analytics = AnalyticsHolder.getAnalytics(AppContextHolder.INSTANCE);
        Bundle bundle = new Bundle();
        analytics.logEvent("result_back", bundle);
        resultActivity.onBackPressed();
    }

    public ResultBackClickListener(ResultActivity resultActivity) {
        this.resultActivity = resultActivity;
    }
}
