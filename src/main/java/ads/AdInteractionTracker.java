/*
 * Turns ad lifecycle callbacks into timing and count updates on one shared AdStats object, and
 * leaves most callbacks as no-ops. Handlers that change state lock the AdStats first. When they
 * reach the tracker, they then lock the container and then the tracker, always in that order. A
 * response time of -1 means no response has been recorded, and the click, impression and pause
 * handlers do nothing until it is set. Timestamps come from a Clock's elapsedRealtime, and changed
 * stats are pushed to the container through update.
 */
package ads;

import com.google.android.gms.ads.internal.client.zza;
import com.google.android.gms.ads.internal.client.zzl;

import util.Clock;

public final class AdInteractionTracker implements
        AdLifecycleListener,
        zza,
        AdDisplayListener,
        AdRequestListener,
        AdVideoListener,
        AdAppEventListener {

    /**
     * Used only by onAdLoadFailed; every other handler reads the clock held by the AdStats
     * instead.
     */
    public final Clock clock;
    /**
     * Every read and write of its fields in this class happens while holding its lock.
     */
    public final AdStats state;

    @Override
    public final void onAppEvent(AppEventHandle variableHandle, String handle, String value) {}

    @Override
    public final void onVideoMute(boolean muted) {}

    @Override
    public final void onRewardEarned(AdReward rewardedAd) {}

    @Override
    public final void onAdLeftApplication() {}

    /**
     * Shown and dismissed both call recordAdEvent, so the tracker gets the same call for either
     * event.
     */
    @Override
    public final void onAdShown(AdEventInfo adInstance) {
        AdStats adStats = this.state;
        synchronized (adStats.lock) {
            AdStatsContainer adStatsContainer = adStats.container;
            synchronized (adStatsContainer.lock) {
                AdStatsTracker adStatsTracker = adStatsContainer.tracker;
                adStatsTracker.recordAdEvent();
            }
            return;
        }
    }

    /**
     * Stamps requestTime and hands that same local value to the tracker, so both hold one
     * identical timestamp even though the clock keeps moving.
     */
    public final void onAdRequest(zzl adRequest) {
        AdStats adStats = this.state;
        synchronized (adStats.lock) {
            long l = adStats.requestTime = adStats.clock.elapsedRealtime();
            AdStatsContainer adStatsContainer = adStats.container;
            synchronized (adStatsContainer.lock) {
                AdStatsTracker adStatsTracker = adStatsContainer.tracker;
                adStatsTracker.recordRequest(adRequest, l);
            }
            return;
        }
    }

    @Override
    public final void onAdOpened(AdEventInfo adInstance) {}

    @Override
    public final void onAdExpanded() {}

    @Override
    public final void onAdDismissed(AdEventInfo adInstance) {
        AdStats adStats = this.state;
        synchronized (adStats.lock) {
            AdStatsContainer adStatsContainer = adStats.container;
            synchronized (adStatsContainer.lock) {
                AdStatsTracker adStatsTracker = adStatsContainer.tracker;
                adStatsTracker.recordAdEvent();
            }
            return;
        }
    }

    /**
     * The clock is read before the lock is taken, so the lock covers only the store. A value of -1
     * is stored but not pushed to the container, because -1 is the unset marker the other handlers
     * test for.
     */
    @Override
    public final void onAdLoadFailed(AdLoadError error) {
        AdStats adStats = this.state;
        long l = this.clock.elapsedRealtime();
        synchronized (adStats.lock) {
            adStats.responseTime = l;
            if (l != -1L) {
                adStats.container.update(adStats);
            }
            return;
        }
    }

    /**
     * Example: with responseTime 500 and two earlier clicks, this appends a third AdClickRecord
     * stamped with the current time, raises the AdStats click count to 3 and adds one to the
     * tracker's click count.
     */
    @Override
    public final void onAdClicked() {
        AdStats adStats = this.state;
        synchronized (adStats.lock) {
            // Clicks that arrive before any response are dropped entirely, with no record and no
            // count change.
            if (adStats.responseTime == -1L) {
                return;
            }
            AdClickRecord adClickRecord = new AdClickRecord(adStats);
            adClickRecord.clickTime = adStats.clock.elapsedRealtime();
            adStats.clickRecords.add(adClickRecord);
            ++adStats.clickCount;
            AdStatsContainer adStatsContainer = adStats.container;
            synchronized (adStatsContainer.lock) {
                AdStatsTracker adStatsTracker = adStatsContainer.tracker;
                // Third lock in the fixed order of AdStats, container, tracker. Taking these locks
                // in a different order elsewhere could deadlock against these handlers.
                synchronized (adStatsTracker.lock) {
                    ++adStatsTracker.clickCount;
                }
            }
            // Pushed after both counts have changed, so the container sees the new record and the
            // new counts together.
            adStats.container.update(adStats);
            return;
        }
    }

    @Override
    public final void onAdLoaded() {}

    /**
     * Closes only the most recent click record, and only once. An endTime of -1 means the record
     * is still open, so a second impression for the same click leaves the stored end time
     * unchanged.
     */
    @Override
    public final void onVideoImpression() {
        AdStats adStats = this.state;
        synchronized (adStats.lock) {
            if (adStats.responseTime == -1L) {
                return;
            }
            // getLast is reached only when the list holds at least one record.
            if (!adStats.clickRecords.isEmpty()) {
                AdClickRecord adClickRecord = adStats.clickRecords.getLast();
                if (adClickRecord.endTime == -1L) {
                    adClickRecord.endTime = adClickRecord.stats.clock.elapsedRealtime();
                    adStats.container.update(adStats);
                }
            }
            return;
        }
    }

    @Override
    public final void onVideoEnd(boolean rewarded) {}

    @Override
    public final void onAdViewable() {
        AdStats adStats = this.state;
        synchronized (adStats.lock) {
            // viewableTime is set only by the first viewable callback after a response. Later
            // callbacks leave it unchanged but still raise the tracker's count below.
            if (adStats.responseTime != -1L && adStats.viewableTime == -1L) {
                adStats.viewableTime = adStats.clock.elapsedRealtime();
                adStats.container.update(adStats);
            }
            // The viewable count is kept even before a response time is known.
            AdStatsContainer adStatsContainer = adStats.container;
            synchronized (adStatsContainer.lock) {
                AdStatsTracker adStatsTracker = adStatsContainer.tracker;
                synchronized (adStatsTracker.lock) {
                    ++adStatsTracker.viewableCount;
                }
            }
            return;
        }
    }

    @Override
    public final void onAdDisplayed() {}

    /**
     * Overwrites pauseTime on every pause after a response, so only the latest pause is kept. No
     * update is pushed to the container.
     */
    @Override
    public final void onAdPaused() {
        AdStats adStats = this.state;
        synchronized (adStats.lock) {
            if (adStats.responseTime == -1L) {
                return;
            }
            adStats.pauseTime = adStats.clock.elapsedRealtime();
            return;
        }
    }

    @Override
    public final void onAdCompleted() {}

    public AdInteractionTracker(Clock clock, AdStats adStats) {
        this.clock = clock;
        this.state = adStats;
    }
}
