/*
 * Work meant to be run later, chosen by kind. With kind 0 it leaves a booster screen for the
 * splash screen with fixed extras and finishes the booster screen. With any other kind it creates
 * a sound player for a service, stores it on that service and starts it looping.
 */
package app.clicks;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.media.MediaPlayer;

import com.calrano.keeper.R;
import com.calrano.keeper.activity.BoosterIntermediaryActivity;
import com.calrano.keeper.activity.SplashActivity;
import com.calrano.keeper.liveutils.LiveService;
import com.safedk.android.utils.Logger;
import checks.NullChecks;

public final class DelayedActionRunnable implements Runnable {
    // 0: leave the booster screen for the splash screen, otherwise start the looping sound of the service
    public final int kind;
    /**
     * A BoosterIntermediaryActivity for kind 0 and a LiveService otherwise; the cast in run fails
     * if it does not match kind.
     */
    public final Object target;

    public DelayedActionRunnable(ContextWrapper target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BoosterIntermediaryActivity boosterIntermediaryActivity = (BoosterIntermediaryActivity) this.target;
                NullChecks.checkNotNullParameter(boosterIntermediaryActivity, "this$0");
                Intent intent = new Intent();
                intent.putExtra("type", 0);
                // Fixed extras for SplashActivity to read: type 0 and info 101.
                intent.putExtra("info", 101);
                intent.setClass(boosterIntermediaryActivity, SplashActivity.class);
                safeStartActivity(boosterIntermediaryActivity, intent);
                // Finished after the start so the booster screen does not stay on the back stack.
                boosterIntermediaryActivity.finish();
                return;
            default:
                LiveService liveService = (LiveService) this.target;
                NullChecks.checkNotNullParameter(liveService, "this$0");
                MediaPlayer mediaPlayer = MediaPlayer.create(liveService, R.raw.beepsound);
                // Assigned even when create returned null, so the service's field is null whenever
                // the sound could not be prepared.
                liveService.mediaPlayer = mediaPlayer;
                if (mediaPlayer != null) {
                    // Looping before start makes the sound repeat until something stops or
                    // releases the player.
                    mediaPlayer.setLooping(true);
                    mediaPlayer.start();
                    return;
                }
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
