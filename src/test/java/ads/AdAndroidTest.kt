/*
 * Checks two ad pieces under Robolectric. One is a wrapper that calls a remote ad object only once
 * its owner has a delegate, and logs any failed call. The other is a session tracker that gives
 * each media period a session id, keeps one session active and reports that session to its
 * listener. JUnit builds a fresh instance per test, so each session test starts with a new
 * timeline, tracker and active list.
 */
package ads

import android.os.RemoteException
import com.google.android.gms.ads.internal.client.zzbw
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdAndroidTest {
    private val timeline = Timeline(Period("a", 0, 0L), Period("b", 1))
    private val active = mutableListOf<String>()
    /**
     * The listener appends every id it hears to active, so a test can count how often a session
     * was reported as active.
     */
    private val tracker = SessionTracker(SessionOptions()).apply { listener = SessionEventSink { _, id -> active += id } }

    @Test
    fun remoteWrapperCallsTheRemoteAdOnlyWithADelegateAndLogsItsFailure() {
        var calls = 0
        val failure = RemoteException("gone")
        val owner = AdRemoteOwner()
        // The remote call counts itself and then throws, so the test can check both whether it ran
        // and how its failure is logged.
        val wrapper = RemoteAdWrapper(owner, zzbw { calls++; throw failure })
        wrapper.invokeRemote()
        // The owner has no delegate yet, so invokeRemote must not reach the remote object at all.
        assertEquals(0, calls)
        owner.delegate = Any()
        wrapper.invokeRemote()
        assertEquals(1, calls)
        // single() also asserts that exactly one line was logged under the ad tag, and that line
        // carries the very exception that was thrown.
        val log = ShadowLog.getLogsForTag(AdLog.TAG).single()
        assertEquals("#007 Could not call remote method.", log.msg)
        assertSame(failure, log.throwable)
    }

    @Test
    fun aWindowKeepsItsSessionIdAndAnotherWindowGetsANewOne() {
        val a = tracker.getSessionId(timeline, MediaPeriodId("a", 0))
        assertEquals(a, tracker.getSessionId(timeline, MediaPeriodId("a", 0)))
        assertNotEquals(a, tracker.getSessionId(timeline, MediaPeriodId("b", 1)))
    }

    @Test
    fun theActiveSessionIsReportedOnceAndAnEmptyTimelineClearsIt() {
        val event = EventSnapshot(timeline, 0, MediaPeriodId("a", 0))
        tracker.updateSessionsForEvent(event)
        // The same event arrives twice, but the session is reported once, so active holds one id
        // and not two.
        tracker.updateSessionsForEvent(event)
        assertEquals(listOf(tracker.getSessionId(timeline, MediaPeriodId("a", 0))), active)
        // An empty timeline with no period clears the active session without a new report, so
        // active stays at size 1.
        tracker.updateSessionsForEvent(EventSnapshot(Timeline.EMPTY, 0, null))
        assertNull(tracker.activeSessionId)
        assertEquals(1, active.size)
    }

    @Test
    fun anAdGetsItsOwnSessionBesideItsContentsSession() {
        // Going by the test's name, the two extra arguments make this an ad in period "a". It gets
        // a session apart from the plain content period, which makes two sessions in all.
        val ad = MediaPeriodId("a", 0, 0, 0L)
        tracker.updateSessionsForEvent(EventSnapshot(timeline, 0, ad))
        val adId = tracker.getSessionId(timeline, ad)
        assertEquals(listOf(adId), active)
        assertNotEquals(adId, tracker.getSessionId(timeline, MediaPeriodId("a", 0)))
        assertEquals(2, tracker.sessions.size)
    }
}
