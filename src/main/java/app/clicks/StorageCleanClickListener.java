/*
 * Opens storage cleaning from the home screen. It logs home_storage_clean, then starts
 * UsedActivity or FileListActivity with type 1, chosen by the cleanUsed flag in the home screen's
 * preferences. The home screen's sp must be assigned before the click.
 */
package app.clicks;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.calrano.keeper.activity.FileListActivity;
import com.calrano.keeper.activity.HomeActivity;
import com.calrano.keeper.activity.UsedActivity;
import com.safedk.android.utils.Logger;
import config.AppContextHolder;
import tracking.AnalyticsHolder;
import checks.NullChecks;

public final class StorageCleanClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public StorageCleanClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        HomeActivity homeActivity = this.activity;
        NullChecks.checkNotNullParameter(homeActivity, "this$0");
        FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.getAnalytics(AppContextHolder.INSTANCE);
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("home_storage_clean", bundle);
        Intent intent = new Intent();
        intent.putExtra("type", 1);
        SharedPreferences sharedPreferences = homeActivity.sp;
        // An unassigned preference store ends in a throw either way, so getBoolean is never called
        // on null.
        if (sharedPreferences == null) {
            NullChecks.throwUninitializedPropertyAccess("sp");
            throw null;
        }
        // Reads the same cleanUsed key as JunkCleanClickListener, so both entries lead to the same
        // screen; a missing key counts as false and opens the file list.
        if (sharedPreferences.getBoolean("cleanUsed", false)) {
            intent.setClass(homeActivity, UsedActivity.class);
        } else {
            intent.setClass(homeActivity, FileListActivity.class);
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
