/*
 * Serves two screens by screenIndex. Index 0, with a FirstBatteryActivity, logs a next event and
 * stores a random appCount of 6 to 8 in the appInfo preferences. It then preloads the battery
 * interstitial, opens FirstUseAnimActivity with type 3 and finishes. Any other index, with a
 * LoginActivity, flips the activity's agreementRead flag, swaps the check-mark image to match and
 * logs an event named after the new flag. Both branches create the shared analytics instance under
 * AnalyticsHolder.lock if it is still null.
 */
package app.clicks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.calrano.keeper.activity.FirstBatteryActivity;
import com.calrano.keeper.activity.FirstUseAnimActivity;
import com.calrano.keeper.activity.LoginActivity;
import com.safedk.android.utils.Logger;

import java.util.Random;

import app.ads.AdManager;
import checks.NullChecks;
import config.AdPlacementIds;
import core.AppInstance;
import databinding.LoginBinding;
import tracking.AnalyticsHolder;

public final class FirstNextOrAgreementClickListener implements View.OnClickListener {
    /**
     * 0 for the battery screen; any other value for the login screen.
     */
    public final int screenIndex;
    /**
     * Cast when clicked, so its type must match screenIndex.
     */
    public final Object activity;

    public FirstNextOrAgreementClickListener(AppCompatActivity activity, int screenIndex) {
        this.screenIndex = screenIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // Starts false so the login branch only sets it on the unchecked-to-checked path; the
        // battery branch never reads it.
        boolean agreed = false;
        switch (screenIndex) {
            case 0:
                {
                    Activity batteryActivity = (FirstBatteryActivity) this.activity;
                    // Create the shared analytics instance on first use
                    if (AnalyticsHolder.analytics == null) {
                        synchronized (AnalyticsHolder.lock) {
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
                    analytics.logEvent("first_battery_next", bundle);
                    // apply writes in the background, so the later finish does not wait for it.
                    SharedPreferences.Editor editor = batteryActivity.getSharedPreferences("appInfo", Context.MODE_PRIVATE).edit();
                    // nextInt(3) yields 0, 1 or 2, so the stored value is 6, 7 or 8, written as a
                    // string.
                    editor.putString("appCount", String.valueOf(new Random().nextInt(3) + 6));
                    editor.apply();
                    AdManager adManager = AdManager.INSTANCE;
                    String fullBattery = AdPlacementIds.fullBattery;
                    // Throws before any navigation if the battery placement id was never set.
                    if (fullBattery == null) {
                        NullChecks.throwUninitialized("fullBattery");
                        throw null;
                    }
                    adManager.preloadInterstitial(batteryActivity, fullBattery, 0, 4);
                    // type 3 selects the battery flow; ResultBatteryClickListener passes the same
                    // value to AppListActivity.
                    startActivityLogged(batteryActivity,
                            new Intent(batteryActivity, FirstUseAnimActivity.class).putExtra("type", 3));
                    batteryActivity.finish();
                    return;
                }
            default:
                {
                    LoginActivity loginActivity = (LoginActivity) this.activity;
                    // Toggle the agreement check mark
                    if (loginActivity.agreementRead) {
                        LoginBinding binding = loginActivity.binding;
                        // binding must be set before the login screen gets clicks; a null binding
                        // throws with the field name.
                        if (binding == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        // The box was already read, so this click unchecks it: this image shows
                        // the cleared state and agreed stays false.
                        binding.agreementCheck.setImageResource(2131689542);
                    } else {
                        LoginBinding binding = loginActivity.binding;
                        if (binding == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        // The box was not yet read, so this click checks it, and the new flag
                        // becomes true.
                        binding.agreementCheck.setImageResource(2131689541);
                        agreed = true;
                    }
                    // Stored right after the image is set, so the flag matches what the user now
                    // sees.
                    loginActivity.agreementRead = agreed;
                    // The event name is built from the prefix and the new flag value, after the
                    // flag is stored.
                    String eventName = NullChecks.concat("login_agreement_is_read_", agreed);
                    if (AnalyticsHolder.analytics == null) {
                        synchronized (AnalyticsHolder.lock) {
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
                    analytics.logEvent(eventName, bundle);
                    return;
                }
        }
    }

    // Logs the call, then starts the activity unless the intent is null
    public static void startActivityLogged(Activity activity, Intent intent) {
        // Logged before the null check; a null intent returns without starting anything.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
