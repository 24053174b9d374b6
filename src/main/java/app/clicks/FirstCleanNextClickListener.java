/*
 * On the clean screen's next click, logs an event and saves the activity's cleanCount to the
 * appInfo preferences. It then preloads the clean interstitial, opens FirstUseAnimActivity with
 * type 1 and finishes. The preference write and the ad preload both use cleanActivity as context,
 * so they run before finish.
 */
package app.clicks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.calrano.keeper.activity.FirstCleanActivity;
import com.calrano.keeper.activity.FirstUseAnimActivity;
import com.safedk.android.utils.Logger;

import app.ads.AdManager;
import checks.NullChecks;
import config.AdPlacementIds;
import config.AppContextHolder;
import tracking.AnalyticsHolder;

public final class FirstCleanNextClickListener implements View.OnClickListener {
    public final FirstCleanActivity cleanActivity;

    @Override
    public final void onClick(View it) {
        FirebaseAnalytics analytics = AnalyticsHolder.getAnalytics(AppContextHolder.INSTANCE);
        Bundle bundle = new Bundle();
        analytics.logEvent("first_clean_next", bundle);
        // The count is stored as a string, so readers must parse it; apply writes asynchronously,
        // so the click does not wait on disk.
        SharedPreferences.Editor editor = cleanActivity.getSharedPreferences("appInfo", Context.MODE_PRIVATE).edit();
        editor.putString("cleanCount", String.valueOf(cleanActivity.cleanCount));
        editor.apply();
        AdManager adManager = AdManager.INSTANCE;
        String fullClean = AdPlacementIds.fullClean;
        // A missing placement id throws here, after the preference write but before any
        // navigation, so the screen stays open.
        if (fullClean == null) {
            NullChecks.throwUninitialized("fullClean");
            throw null;
        }
        adManager.preloadInterstitial(cleanActivity, fullClean, 0, 4);
        // type 1 marks the clean flow for FirstUseAnimActivity.
        startActivityLogged(cleanActivity,
                new Intent(cleanActivity, FirstUseAnimActivity.class).putExtra("type", 1));
        cleanActivity.finish();
    }

    public FirstCleanNextClickListener(FirstCleanActivity cleanActivity) {
        this.cleanActivity = cleanActivity;
    }

    // Logs the call, then starts the activity unless the intent is null
    public static void startActivityLogged(Activity activity, Intent intent) {
        // After logging, a null intent is skipped rather than passed to startActivity.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
