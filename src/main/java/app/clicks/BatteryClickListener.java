/*
 * Opens the battery feature from the home screen. It logs a home_battery event, then starts
 * UsedActivity or AppListActivity with type 3, chosen by the batteryUsed flag in the home screen's
 * preferences. The home screen's sp field must be assigned before any click arrives.
 */
package app.clicks;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.calrano.keeper.activity.AppListActivity;
import com.calrano.keeper.activity.HomeActivity;
import com.calrano.keeper.activity.UsedActivity;
import com.safedk.android.utils.Logger;
import config.AppContextHolder;
import tracking.AnalyticsHolder;
import checks.NullChecks;

public final class BatteryClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public BatteryClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        HomeActivity homeActivity = this.activity;
        NullChecks.checkNotNullParameter(homeActivity, "this$0");
        FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.getAnalytics(AppContextHolder.INSTANCE);
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("home_battery", bundle);
        Intent intent = new Intent();
        intent.putExtra("type", 3);
        SharedPreferences sharedPreferences = homeActivity.sp;
        // If the preference store was never assigned, this branch ends in a throw either way, so
        // getBoolean is never called on null.
        if (sharedPreferences == null) {
            NullChecks.throwUninitializedPropertyAccess("sp");
            throw null;
        }
        // A missing batteryUsed key reads as false, so the app list is shown until that flag is
        // stored as true.
        if (sharedPreferences.getBoolean("batteryUsed", false)) {
            intent.setClass(homeActivity, UsedActivity.class);
        } else {
            intent.setClass(homeActivity, AppListActivity.class);
        }
        safeStartActivity(homeActivity, intent);
    }

    /**
     * Logs a fixed debug line, then starts the intent; a null intent is skipped.
     */
    public static void safeStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
        } else {
            activity.startActivity(intent);
        }
    }
}
