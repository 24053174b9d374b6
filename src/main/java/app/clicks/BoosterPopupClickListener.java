/*
 * Handles the booster choice in a home screen popup. It asks AdManager to preload two native ads
 * and one interstitial, using placement IDs read from AdPlacementIds. Then it starts
 * AppListActivity with type 0 and dismisses the popup. Every placement ID must already be set: a
 * null one ends the handler in a throw before the later preloads, the navigation and the
 * dismissal.
 */
package app.clicks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.calrano.keeper.activity.AppListActivity;
import com.calrano.keeper.activity.HomeActivity;
import com.safedk.android.utils.Logger;
import config.AdPlacementIds;
import app.ads.AdManager;
import checks.NullChecks;

public final class BoosterPopupClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final PopupWindow popupWindow;

    public BoosterPopupClickListener(HomeActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View v) {
        HomeActivity homeActivity = this.activity;
        NullChecks.checkNotNullParameter(homeActivity, "this$0");
        NullChecks.checkNotNullParameter(popupWindow, "$popupWindow");
        AdManager adManager = AdManager.INSTANCE;
        String nativeBoosterId = AdPlacementIds.nativeBooster;
        if (nativeBoosterId == null) {
            NullChecks.throwUninitializedPropertyAccess("nativeBooster");
            throw null;
        }
        // The preloads go out one by one before navigation, so if a later ID is null, the requests
        // already sent here are not undone.
        adManager.preloadNative(homeActivity, nativeBoosterId, 0, 4);
        String nativeResultId = AdPlacementIds.nativeResult;
        if (nativeResultId == null) {
            NullChecks.throwUninitializedPropertyAccess("nativeResult");
            throw null;
        }
        adManager.preloadNative(homeActivity, nativeResultId, 0, 4);
        String fullBoosterId = AdPlacementIds.fullBooster;
        if (fullBoosterId == null) {
            NullChecks.throwUninitializedPropertyAccess("fullBooster");
            throw null;
        }
        adManager.preloadInterstitial(homeActivity, fullBoosterId, 0, 4);
        Intent intent = new Intent();
        intent.putExtra("type", 0);
        intent.setClass(homeActivity, AppListActivity.class);
        safeStartActivity(homeActivity, intent);
        // The popup is dismissed last, so it closes only when every earlier step finished without
        // throwing.
        popupWindow.dismiss();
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
