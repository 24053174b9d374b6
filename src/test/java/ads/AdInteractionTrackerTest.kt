/*
 * Drives an ad interaction tracker whose clock reads now, and checks what it writes into the
 * per-ad stats, into their container's latest snapshot and into the shared counters of
 * AdStatsTracker. The tracker and the stats read the same clock, so setting now before a call
 * fixes the time that call records.
 */
package ads

import com.google.android.gms.ads.internal.client.zzl
import org.junit.Assert.assertEquals
import org.junit.Test
import util.Clock

class AdInteractionTrackerTest {
    private var now = 100L
    private val tracker = AdStatsTracker()
    private val container = AdStatsContainer(tracker)
    private val stats = AdStats(Clock { now }, container)
    private val ad = AdInteractionTracker(Clock { now }, stats)

    @Test
    fun recordsTheRequestResponseEventsAndClicksOfAnAd() {
        ad.onAdRequest(zzl())
        // A failed load still counts as the response, stamped at 150, as the snapshot below shows.
        now = 150; ad.onAdLoadFailed(AdLoadError())
        ad.onAdShown(AdEventInfo()); ad.onAdDismissed(AdEventInfo())
        now = 160; ad.onAdClicked()
        now = 170; ad.onVideoImpression()
        // The shown and dismissed events bring adEventCount to 2, while lastRequestTime keeps the
        // request's time of 100.
        assertEquals(listOf<Any>(1, 100L, 2, 1), listOf(tracker.requestCount, tracker.lastRequestTime, tracker.adEventCount, tracker.clickCount))
        assertEquals("request=100 response=150 viewable=-1 pause=-1 clicks=1 [160,170]", container.latest[stats])
    }

    @Test
    fun clicksPausesAndImpressionsCountOnlyAfterAResponse() {
        // These calls come before any response, so clicks, pauses and impressions leave no trace.
        ad.onAdClicked(); ad.onAdPaused(); ad.onVideoImpression()
        assertEquals(listOf(0, 0, 0), listOf(stats.clickRecords.size, stats.clickCount, tracker.clickCount))
        assertEquals(-1L, stats.pauseTime)
        ad.onAdLoadFailed(AdLoadError())
        // No request was made in this test, so request reads -1; response takes now, which is
        // still 100.
        assertEquals("request=-1 response=100 viewable=-1 pause=-1 clicks=0", container.latest[stats])
        now = 120; ad.onAdPaused(); ad.onAdClicked()
        now = 130; ad.onVideoImpression()
        // The click at 120 is closed by the first impression after it, at 130. The one at 140 adds
        // no record.
        now = 140; ad.onVideoImpression()
        assertEquals(120L, stats.pauseTime)
        assertEquals(listOf(120L to 130L), stats.clickRecords.map { it.clickTime to it.endTime })
        assertEquals(listOf(1, 1), listOf(stats.clickCount, tracker.clickCount))
    }

    @Test
    fun viewableTimeIsSetOnceAndEveryViewableIsCounted() {
        ad.onAdViewable()
        assertEquals(-1L, stats.viewableTime)
        ad.onAdLoadFailed(AdLoadError())
        now = 110; ad.onAdViewable()
        now = 120; ad.onAdViewable()
        assertEquals(110L, stats.viewableTime)
        // viewableCount counts all three calls, including the one before the response, while
        // viewableTime keeps the first one after it.
        assertEquals(3, tracker.viewableCount)
    }
}
