/*
 * Rate item in the home menu. It logs a menu_rate5 event, then leaves the rest to the home
 * screen's openStoreListing.
 */
package app.clicks;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.calrano.keeper.activity.HomeActivity;
import config.AppContextHolder;
import tracking.AnalyticsHolder;
import checks.NullChecks;

public final class MenuRateClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public MenuRateClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        HomeActivity homeActivity = this.activity;
        NullChecks.checkNotNullParameter(homeActivity, "this$0");
        FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.getAnalytics(AppContextHolder.INSTANCE);
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("menu_rate5", bundle);
        // Calls the same store action as the update menu item; only the logged event name tells
        // the two apart.
        homeActivity.openStoreListing();
    }
}
