/*
 * Opens the CPU feature from the home screen. It logs home_cpu, then starts UsedActivity or
 * AppListActivity with type 2, chosen by the cpuUsed flag in the home screen's preferences. The
 * home screen's sp must be assigned before the click.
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

public final class CpuBoostClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public CpuBoostClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        HomeActivity homeActivity = this.activity;
        NullChecks.checkNotNullParameter(homeActivity, "this$0");
        FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.getAnalytics(AppContextHolder.INSTANCE);
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("home_cpu", bundle);
        Intent intent = new Intent();
        intent.putExtra("type", 2);
        SharedPreferences sharedPreferences = homeActivity.sp;
        // An unassigned preference store ends here in a throw either way, so it never reaches
        // getBoolean.
        if (sharedPreferences == null) {
            NullChecks.throwUninitializedPropertyAccess("sp");
            throw null;
        }
        // With no cpuUsed key the default false sends the user to the app list; only a stored true
        // leads to UsedActivity.
        if (sharedPreferences.getBoolean("cpuUsed", false)) {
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
