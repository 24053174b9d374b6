/*
 * On the CPU screen's next click, logs an event, preloads the CPU interstitial, opens
 * FirstUseAnimActivity with type 2 and finishes the CPU screen. It follows the same order as the
 * clean listener but saves no preferences.
 */
package app.clicks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.calrano.keeper.activity.FirstCpuActivity;
import com.calrano.keeper.activity.FirstUseAnimActivity;
import com.safedk.android.utils.Logger;

import app.ads.AdManager;
import checks.NullChecks;
import config.AdPlacementIds;
import config.AppContextHolder;
import tracking.AnalyticsHolder;

public final class FirstCpuNextClickListener implements View.OnClickListener {
    public final FirstCpuActivity cpuActivity;

    @Override
    public final void onClick(View it) {
        FirebaseAnalytics analytics = AnalyticsHolder.getAnalytics(AppContextHolder.INSTANCE);
        Bundle bundle = new Bundle();
        analytics.logEvent("first_cpu_next", bundle);
        AdManager adManager = AdManager.INSTANCE;
        String fullCpu = AdPlacementIds.fullCpu;
        // If the id is unset, the click throws here, before the screen is left.
        if (fullCpu == null) {
            NullChecks.throwUninitialized("fullCpu");
            throw null;
        }
        adManager.preloadInterstitial(cpuActivity, fullCpu, 0, 4);
        // type 2 identifies the CPU flow to the animation screen.
        startActivityLogged(cpuActivity,
                new Intent(cpuActivity, FirstUseAnimActivity.class).putExtra("type", 2));
        // Finishing after the start means back from the animation skips this screen.
        cpuActivity.finish();
    }

    public FirstCpuNextClickListener(FirstCpuActivity cpuActivity) {
        this.cpuActivity = cpuActivity;
    }

    // Logs the call, then starts the activity unless the intent is null
    public static void startActivityLogged(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
