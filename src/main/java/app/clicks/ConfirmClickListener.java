/*
 * Handles two confirm clicks, chosen by kind. With kind 0 the target is a file list screen: it
 * logs clean_pop_confirm and, when the screen's count is nonzero, opens the boost screen with type
 * and count and then closes the list. With any other kind the target is the home screen: it logs
 * menu_agreement and opens AgreementActivity. Both branches create the analytics instance in
 * AnalyticsHolder under its lock if it is not set yet.
 */
package app.clicks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.calrano.keeper.R;
import com.calrano.keeper.activity.AgreementActivity;
import com.calrano.keeper.activity.BoostActivity;
import com.calrano.keeper.activity.FileListActivity;
import com.calrano.keeper.activity.HomeActivity;
import com.safedk.android.utils.Logger;
import core.AppInstance;
import tracking.AnalyticsHolder;
import checks.NullChecks;

public final class ConfirmClickListener implements View.OnClickListener {
    /**
     * 0 selects the file list branch and any other value the home branch. It must match target's
     * runtime type, or the cast in onClick throws.
     */
    public final int kind;
    public final Object target;

    public ConfirmClickListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                FileListActivity fileListActivity = (FileListActivity) this.target;
                NullChecks.checkNotNullParameter(fileListActivity, "this$0");
                // Double-checked creation: no locking once the instance exists, and the recheck
                // under the lock keeps it from being created twice.
                if (AnalyticsHolder.analytics == null) {
                    Object lock = AnalyticsHolder.lock;
                    synchronized (lock) {
                        if (AnalyticsHolder.analytics == null) {
                            AppInstance appInstance = AppInstance.getInstance();
                            appInstance.checkState();
                            AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(appInstance.applicationContext);
                        }
                    }
                }
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.analytics;
                NullChecks.checkNotNull(firebaseAnalytics);
                Bundle bundle = new Bundle();
                firebaseAnalytics.logEvent("clean_pop_confirm", bundle);
                // A zero count shows a toast and returns, without starting the boost screen or
                // finishing the list.
                if (fileListActivity.count == 0.0) {
                    Toast.makeText(fileListActivity, fileListActivity.getString(R.string.home_clean_none), Toast.LENGTH_LONG).show();
                    return;
                }
                Intent intent = new Intent();
                // The incoming type is passed on, defaulting to 0, and count goes as a string,
                // e.g. 3.0 becomes "3.0".
                intent.putExtra("type", fileListActivity.getIntent().getIntExtra("type", 0));
                intent.putExtra("count", String.valueOf(fileListActivity.count));
                intent.setClass(fileListActivity, BoostActivity.class);
                safeStartActivity(fileListActivity, intent);
                // Closing the list after the start keeps back navigation from the boost screen
                // from landing on it again.
                fileListActivity.finish();
                return;
            default:
                HomeActivity homeActivity = (HomeActivity) this.target;
                NullChecks.checkNotNullParameter(homeActivity, "this$0");
                if (AnalyticsHolder.analytics == null) {
                    Object lock2 = AnalyticsHolder.lock;
                    synchronized (lock2) {
                        if (AnalyticsHolder.analytics == null) {
                            AppInstance appInstance2 = AppInstance.getInstance();
                            appInstance2.checkState();
                            AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(appInstance2.applicationContext);
                        }
                    }
                }
                FirebaseAnalytics firebaseAnalytics2 = AnalyticsHolder.analytics;
                NullChecks.checkNotNull(firebaseAnalytics2);
                Bundle bundle2 = new Bundle();
                firebaseAnalytics2.logEvent("menu_agreement", bundle2);
                // The intent names an explicit in-app class, so unlike the feedback mail intent it
                // gets no resolve check.
                safeStartActivity(homeActivity, new Intent(homeActivity, AgreementActivity.class));
                return;
        }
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
