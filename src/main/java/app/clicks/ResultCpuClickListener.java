/*
 * When the CPU option in the result popup is clicked, preloads the CPU native ad, the result
 * native ad and the CPU interstitial. It then opens AppListActivity with type 2, dismisses the
 * popup and finishes the result screen. An unset placement id throws at its check and stops the
 * remaining steps.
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

public final class ResultCpuClickListener implements View.OnClickListener {
    public final ResultActivity resultActivity;
    /**
     * The popup shown over resultActivity; it is dismissed before finish so it closes while its
     * host is alive.
     */
    public final PopupWindow popupWindow;

    @Override
    public final void onClick(View it) {
        AdManager adManager = AdManager.INSTANCE;
        String nativeCpu = AdPlacementIds.nativeCpu;
        if (nativeCpu == null) {
            NullChecks.throwUninitialized("nativeCpu");
            throw null;
        }
        // The native preloads use resultActivity as context while it is still running.
        adManager.preloadNative(resultActivity, nativeCpu, 0, 4);
        String nativeResult = AdPlacementIds.nativeResult;
        if (nativeResult == null) {
            NullChecks.throwUninitialized("nativeResult");
            throw null;
        }
        adManager.preloadNative(resultActivity, nativeResult, 0, 4);
        String fullCpu = AdPlacementIds.fullCpu;
        if (fullCpu == null) {
            NullChecks.throwUninitialized("fullCpu");
            throw null;
        }
        // Uses the same CPU interstitial id as FirstCpuNextClickListener.
        adManager.preloadInterstitial(resultActivity, fullCpu, 0, 4);
        Intent localIntent = new Intent();
        // type 2 selects the CPU flow, matching the first-use CPU listener.
        localIntent.putExtra("type", 2);
        localIntent.setClass(resultActivity, AppListActivity.class);
        startActivityLogged(resultActivity, localIntent);
        popupWindow.dismiss();
        resultActivity.finish();
    }

    public ResultCpuClickListener(ResultActivity resultActivity, PopupWindow popupWindow) {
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
