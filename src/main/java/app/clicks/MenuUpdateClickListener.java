/*
 * Update item in the home menu. It logs a menu_update event, then calls the home screen's
 * openStoreListing.
 */
package app.clicks;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.calrano.keeper.activity.HomeActivity;
import config.AppContextHolder;
import tracking.AnalyticsHolder;
import checks.NullChecks;

public final class MenuUpdateClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public MenuUpdateClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        HomeActivity homeActivity = this.activity;
        NullChecks.checkNotNullParameter(homeActivity, "this$0");
        FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.getAnalytics(AppContextHolder.INSTANCE);
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("menu_update", bundle);
        // Shares this store action with the rate menu item; the event name above is the only
        // difference.
        homeActivity.openStoreListing();
    }
}
