/*
 * Routes clicks from two screens by screenIndex. Index 0, with a FirstBoostActivity, logs a next
 * event and asks AdManager to preload the booster interstitial. It then opens FirstUseAnimActivity
 * with type 0 and finishes the boost screen. Any other index, with a PopActivity, just opens
 * HomeActivity and finishes the pop screen. AdPlacementIds.fullBooster must be set before index 0
 * is clicked, or the click throws.
 */
package app.clicks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.calrano.keeper.activity.FirstBoostActivity;
import com.calrano.keeper.activity.FirstUseAnimActivity;
import com.calrano.keeper.activity.HomeActivity;
import com.calrano.keeper.activity.PopActivity;
import com.safedk.android.utils.Logger;

import app.ads.AdManager;
import checks.NullChecks;
import config.AdPlacementIds;
import core.AppInstance;
import tracking.AnalyticsHolder;

public final class BoostNextOrPopClickListener implements View.OnClickListener {
    /**
     * 0 picks the boost path; all other values pick the pop path.
     */
    public final int screenIndex;
    /**
     * Cast on click to FirstBoostActivity or PopActivity according to screenIndex.
     */
    public final Object activity;

    public BoostNextOrPopClickListener(Activity activity, int screenIndex) {
        this.screenIndex = screenIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        switch (screenIndex) {
            case 0:
                {
                    Activity boostActivity = (FirstBoostActivity) this.activity;
                    // Create the shared analytics instance on first use
                    if (AnalyticsHolder.analytics == null) {
                        synchronized (AnalyticsHolder.lock) {
                            // Rechecked under the lock so that concurrent first uses create only
                            // one instance.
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
                    analytics.logEvent("first_boost_next", bundle);
                    AdManager adManager = AdManager.INSTANCE;
                    String fullBooster = AdPlacementIds.fullBooster;
                    // A null id stops the click with an exception: throwUninitialized is called
                    // with the field name, and throw null ends the branch even if that call
                    // returns.
                    if (fullBooster == null) {
                        NullChecks.throwUninitialized("fullBooster");
                        throw null;
                    }
                    // Started while boostActivity is still alive, before it is used to navigate
                    // and then finished; the 0 and 4 arguments are passed through as given.
                    adManager.preloadInterstitial(boostActivity, fullBooster, 0, 4);
                    // type 0 tells FirstUseAnimActivity which flow it is in; the clean, CPU and
                    // battery listeners pass 1, 2 and 3.
                    startActivityLogged(boostActivity,
                            new Intent(boostActivity, FirstUseAnimActivity.class).putExtra("type", 0));
                    // Finishing after the start removes the boost screen from the back stack, so
                    // back from the animation does not return here.
                    boostActivity.finish();
                    return;
                }
            default:
                {
                    Activity popActivity = (PopActivity) this.activity;
                    // This path logs no analytics event and preloads no ad.
                    startActivityLogged(popActivity, new Intent(popActivity, HomeActivity.class));
                    popActivity.finish();
                    return;
                }
        }
    }

    // Logs the call, then starts the activity unless the intent is null
    public static void startActivityLogged(Activity activity, Intent intent) {
        // The call is logged even for a null intent, which then returns quietly instead of
        // reaching startActivity.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
