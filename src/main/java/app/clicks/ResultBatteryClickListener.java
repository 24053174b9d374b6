/*
 * When the battery option in the result popup is clicked, preloads two native ads and the battery
 * interstitial. It then opens AppListActivity with type 3, dismisses the popup and finishes the
 * result screen. Each placement id is checked in turn, so an unset id stops the click before any
 * later preload or navigation.
 */
package app.clicks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.calrano.keeper.activity.AppListActivity;
import com.calrano.keeper.activity.ResultActivity;
import com.safedk.android.utils.Logger;

import app.ads.AdManager;
import checks.NullChecks;
import config.AdPlacementIds;

public final class ResultBatteryClickListener implements View.OnClickListener {
    public final ResultActivity resultActivity;
    /**
     * The popup over resultActivity; it is dismissed before finish so the window closes while its
     * host is still alive.
     */
    public final PopupWindow popupWindow;

    @Override
    public final void onClick(View it) {
        AdManager adManager = AdManager.INSTANCE;
        String nativeBattery = AdPlacementIds.nativeBattery;
        if (nativeBattery == null) {
            NullChecks.throwUninitialized("nativeBattery");
            throw null;
        }
        // Preloads the battery native ad first; the result native ad preloaded next is shared by
        // all four result listeners.
        adManager.preloadNative(resultActivity, nativeBattery, 0, 4);
        String nativeResult = AdPlacementIds.nativeResult;
        if (nativeResult == null) {
            NullChecks.throwUninitialized("nativeResult");
            throw null;
        }
        // Same 0 and 4 arguments as every other preload call in these listeners.
        adManager.preloadNative(resultActivity, nativeResult, 0, 4);
        String fullBattery = AdPlacementIds.fullBattery;
        if (fullBattery == null) {
            NullChecks.throwUninitialized("fullBattery");
            throw null;
        }
        // The interstitial follows the natives; all three preloads use resultActivity as context
        // before it finishes.
        adManager.preloadInterstitial(resultActivity, fullBattery, 0, 4);
        Intent localIntent = new Intent();
        // type 3 matches the battery flow value used by the first-use battery listener.
        localIntent.putExtra("type", 3);
        localIntent.setClass(resultActivity, AppListActivity.class);
        startActivityLogged(resultActivity, localIntent);
        popupWindow.dismiss();
        resultActivity.finish();
    }

    public ResultBatteryClickListener(ResultActivity resultActivity, PopupWindow popupWindow) {
        this.resultActivity = resultActivity;
        this.popupWindow = popupWindow;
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
