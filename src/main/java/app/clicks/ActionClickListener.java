/*
 * Handles two unrelated clicks, chosen by kind. With kind 0 the target is a file list screen: it
 * logs a clean_next event and, if that screen's count is nonzero, opens the boost screen with the
 * type and count and closes the list. With any other kind the target is the home screen: it logs a
 * menu_feedback event and opens an email composer, or shows a toast if no app can send mail. Both
 * branches create the shared analytics instance in AnalyticsHolder, under its lock, if it is not
 * yet set.
 */
package app.clicks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.calrano.keeper.R;
import com.calrano.keeper.activity.BoostActivity;
import com.calrano.keeper.activity.FileListActivity;
import com.calrano.keeper.activity.HomeActivity;
import com.safedk.android.utils.Logger;
import core.AppInstance;
import tracking.AnalyticsHolder;
import checks.NullChecks;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 for the file list action, any other value for the home
     * feedback action. It must match the runtime type of target, or the cast in onClick throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    /**
     * Any AppCompatActivity is accepted here; whether it has the right type for kind is only
     * checked by the cast when the click arrives.
     */
    public ActionClickListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                FileListActivity fileListActivity = (FileListActivity) this.target;
                NullChecks.checkNotNullParameter(fileListActivity, "this$0");
                // Double-checked creation: the outer test skips the lock once analytics is set,
                // and the inner test under the lock stops two threads from both creating it.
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
                firebaseAnalytics.logEvent("clean_next", bundle);
                // A count of exactly 0.0 means there is nothing to clean, so the user gets a toast
                // and stays on the list; nothing is started and the list stays open.
                if (fileListActivity.count == 0.0) {
                    Toast.makeText(fileListActivity, fileListActivity.getString(R.string.home_clean_none), Toast.LENGTH_LONG).show();
                    return;
                }
                Intent intent = new Intent();
                // Passes on the type this screen was started with, or 0 when that extra is absent.
                // The count is sent as text, so a count of 12.5 arrives as "12.5".
                intent.putExtra("type", fileListActivity.getIntent().getIntExtra("type", 0));
                intent.putExtra("count", String.valueOf(fileListActivity.count));
                intent.setClass(fileListActivity, BoostActivity.class);
                safeStartActivity(fileListActivity, intent);
                // Finishing after the start takes the list off the back stack, so back from the
                // boost screen does not return here.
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
                firebaseAnalytics2.logEvent("menu_feedback", bundle2);
                Intent intent2 = new Intent(Intent.ACTION_SENDTO);
                intent2.setData(Uri.parse("mailto:feedback@app.example"));
                // resolveActivity gives null when no installed app handles a mailto link. Starting
                // the intent anyway would throw ActivityNotFoundException, so that case shows a
                // toast instead.
                if (intent2.resolveActivity(homeActivity.getPackageManager()) != null) {
                    safeStartActivity(homeActivity, intent2);
                    return;
                } else {
                    Toast.makeText(homeActivity, homeActivity.getString(R.string.home_menu_feedback_noemail), Toast.LENGTH_LONG).show();
                    return;
                }
        }
    }

    /**
     * Logs a fixed debug line, then starts the intent from the given activity; a null intent is
     * logged but not started.
     */
    public static void safeStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
        } else {
            activity.startActivity(intent);
        }
    }
}
