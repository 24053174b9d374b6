/*
 * Handles the clean choice in a home screen popup. It preloads two native ads and one interstitial
 * through AdManager, using IDs from AdPlacementIds. Then it starts FileListActivity with type 1
 * and dismisses the popup. A null placement ID ends the handler in a throw before any later
 * preload, the navigation or the dismissal.
 */
package app.clicks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.calrano.keeper.activity.FileListActivity;
import com.calrano.keeper.activity.HomeActivity;
import com.safedk.android.utils.Logger;
import config.AdPlacementIds;
import app.ads.AdManager;
import checks.NullChecks;

public final class CleanPopupClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final PopupWindow popupWindow;

    public CleanPopupClickListener(HomeActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View v) {
        HomeActivity homeActivity = this.activity;
        NullChecks.checkNotNullParameter(homeActivity, "this$0");
        NullChecks.checkNotNullParameter(popupWindow, "$popupWindow");
        AdManager adManager = AdManager.INSTANCE;
        String nativeCleanId = AdPlacementIds.nativeClean;
        if (nativeCleanId == null) {
            NullChecks.throwUninitializedPropertyAccess("nativeClean");
            throw null;
        }
        adManager.preloadNative(homeActivity, nativeCleanId, 0, 4);
        String nativeResultId = AdPlacementIds.nativeResult;
        if (nativeResultId == null) {
            NullChecks.throwUninitializedPropertyAccess("nativeResult");
            throw null;
        }
        adManager.preloadNative(homeActivity, nativeResultId, 0, 4);
        String fullCleanId = AdPlacementIds.fullClean;
        // The last ID is tested the other way round: a set fullClean goes on to the interstitial
        // preload and navigation, and only a null one falls through to the throw at the end.
        if (fullCleanId != null) {
            adManager.preloadInterstitial(homeActivity, fullCleanId, 0, 4);
            Intent intent = new Intent();
            intent.putExtra("type", 1);
            intent.setClass(homeActivity, FileListActivity.class);
            safeStartActivity(homeActivity, intent);
            // Dismissed only after the list screen has been started, so the popup stays open if
            // any earlier step throws.
            popupWindow.dismiss();
            return;
        }
        NullChecks.throwUninitializedPropertyAccess("fullClean");
        throw null;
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
