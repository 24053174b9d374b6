/*
 * When the boost option in the result popup is clicked, preloads the booster native ad, the result
 * native ad and the booster interstitial. It then opens AppListActivity with type 0, dismisses the
 * popup and finishes the result screen. A null placement id throws at its own check, so no later
 * preload or navigation happens.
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

public final class ResultBoostClickListener implements View.OnClickListener {
    public final ResultActivity resultActivity;
    /**
     * Shown over resultActivity and closed here, before the activity finishes.
     */
    public final PopupWindow popupWindow;

    @Override
    public final void onClick(View it) {
        AdManager adManager = AdManager.INSTANCE;
        String nativeBooster = AdPlacementIds.nativeBooster;
        if (nativeBooster == null) {
            NullChecks.throwUninitialized("nativeBooster");
            throw null;
        }
        // Preloaded with resultActivity as context, which stays valid until finish at the end.
        adManager.preloadNative(resultActivity, nativeBooster, 0, 4);
        String nativeResult = AdPlacementIds.nativeResult;
        if (nativeResult == null) {
            NullChecks.throwUninitialized("nativeResult");
            throw null;
        }
        adManager.preloadNative(resultActivity, nativeResult, 0, 4);
        String fullBooster = AdPlacementIds.fullBooster;
        if (fullBooster == null) {
            NullChecks.throwUninitialized("fullBooster");
            throw null;
        }
        // The booster interstitial id is the same one the first-use boost listener preloads.
        adManager.preloadInterstitial(resultActivity, fullBooster, 0, 4);
        Intent localIntent = new Intent();
        // type 0 selects the boost flow; the battery and CPU result listeners open the same
        // AppListActivity with 3 and 2.
        localIntent.putExtra("type", 0);
        localIntent.setClass(resultActivity, AppListActivity.class);
        startActivityLogged(resultActivity, localIntent);
        // Dismissed before finish, so the popup does not outlive its host activity.
        popupWindow.dismiss();
        resultActivity.finish();
    }

    public ResultBoostClickListener(ResultActivity resultActivity, PopupWindow popupWindow) {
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
