/*
 * Back button on the file list screen. It logs a clean_back event first, so the event is recorded
 * before the screen may close.
 */
package app.clicks;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.calrano.keeper.activity.FileListActivity;
import config.AppContextHolder;
import tracking.AnalyticsHolder;
import checks.NullChecks;

public final class CleanBackClickListener implements View.OnClickListener {
    public final FileListActivity activity;

    public CleanBackClickListener(FileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        FileListActivity fileListActivity = this.activity;
        NullChecks.checkNotNullParameter(fileListActivity, "this$0");
        FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.getAnalytics(AppContextHolder.INSTANCE);
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("clean_back", bundle);
        // Goes through onBackPressed, so back handling that the list screen overrides applies just
        // as it does for the system back key.
        fileListActivity.onBackPressed();
    }
}
