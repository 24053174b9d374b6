/*
 * When the clean option in the result popup is clicked, preloads the clean native ad, the result
 * native ad and the clean interstitial. It then opens FileListActivity with type 1, dismisses the
 * popup and finishes the result screen. Each id is checked just before use, so an unset one throws
 * before anything after it runs.
 */
package app.clicks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.calrano.keeper.activity.FileListActivity;
import com.calrano.keeper.activity.ResultActivity;
import com.safedk.android.utils.Logger;

import app.ads.AdManager;
import checks.NullChecks;
import config.AdPlacementIds;

public final class ResultCleanClickListener implements View.OnClickListener {
    public final ResultActivity resultActivity;
    /**
     * The popup over resultActivity, closed before the activity finishes.
     */
    public final PopupWindow popupWindow;

    @Override
    public final void onClick(View it) {
        AdManager adManager = AdManager.INSTANCE;
        String nativeClean = AdPlacementIds.nativeClean;
        if (nativeClean == null) {
            NullChecks.throwUninitialized("nativeClean");
            throw null;
        }
        // The clean native ad is preloaded first, then the shared result native ad.
        adManager.preloadNative(resultActivity, nativeClean, 0, 4);
        String nativeResult = AdPlacementIds.nativeResult;
        if (nativeResult == null) {
            NullChecks.throwUninitialized("nativeResult");
            throw null;
        }
        adManager.preloadNative(resultActivity, nativeResult, 0, 4);
        String fullClean = AdPlacementIds.fullClean;
        if (fullClean == null) {
            NullChecks.throwUninitialized("fullClean");
            throw null;
        }
        // Uses the same clean interstitial id as the first-use clean listener.
        adManager.preloadInterstitial(resultActivity, fullClean, 0, 4);
        Intent localIntent = new Intent();
        // type 1 matches the clean flow value passed by FirstCleanNextClickListener.
        localIntent.putExtra("type", 1);
        // The clean path opens FileListActivity; the other three result listeners open
        // AppListActivity.
        localIntent.setClass(resultActivity, FileListActivity.class);
        startActivityLogged(resultActivity, localIntent);
        popupWindow.dismiss();
        resultActivity.finish();
    }

    public ResultCleanClickListener(ResultActivity resultActivity, PopupWindow popupWindow) {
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
