/*
 * Assigns random session ids to playback windows and ad periods, and tracks which session is
 * active. Sessions live in a map from id to SessionEntry. getOrCreateSession returns the best
 * match for a window index and period id, or adds an entry under a new 12-byte random id.
 * updateSessionsForEvent moves the active id to the event's session and then calls
 * updateActiveSession, which marks sessions created and notifies the listener the first time a
 * session becomes active. An empty timeline clears the active id.
 */
package ads;

import android.util.Base64;

import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.HashMap;
import java.util.Objects;
import java.util.Random;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

public final class SessionTracker implements SessionManager {
    public static final Random RANDOM = new Random();
    /**
     * One scratch Period reused by every timeline lookup here.
     */
    public final Period period = new Period();
    public final WindowHolder window = new WindowHolder();
    /**
     * Maps id strings to SessionEntry; entries are only ever added here.
     */
    public final HashMap sessions = new HashMap();
    @Nullable
    public String activeSessionId;
    /**
     * Must be set before updateActiveSession runs, which otherwise throws NullPointerException.
     */
    public SessionListener listener;
    public Timeline timeline = Timeline.EMPTY;

    public SessionTracker(SessionOptions parameters) {
    }

    /**
     * Resolves the period's window index through the timeline, then returns the id of a matching
     * or newly created session. Asking again for the same period returns the same id.
     */
    public final synchronized String getSessionId(Timeline timeline, MediaPeriodId mediaPeriodId) {
        int windowIndex = timeline.getPeriodForUid(mediaPeriodId.periodUid, this.period).windowIndex;
        SessionEntry entry = this.getOrCreateSession(windowIndex, mediaPeriodId);
        return entry.id;
    }

    public final synchronized void updateActiveSession(EventSnapshot snapshot) {
        SessionListener sessionListener = this.listener;
        Objects.requireNonNull(sessionListener);
        if (snapshot.timeline.isEmpty()) {
            return;
        }
        SessionEntry sessionEntry = (SessionEntry) this.sessions.get(this.activeSessionId);
        MediaPeriodId mediaPeriodId = snapshot.mediaPeriodId;
        // Skips events that belong before the active session. If the active session has no
        // sequence number yet, an event in another window is skipped; otherwise an event with a
        // lower sequence number is skipped. Example: with active sequence 5, an event at 4 returns
        // early and an event at 6 goes on.
        if (mediaPeriodId != null && sessionEntry != null) {
            long l = sessionEntry.windowSequenceNumber;
            if (l == -1L ? sessionEntry.windowIndex != snapshot.windowIndex : mediaPeriodId.windowSequenceNumber < l) {
                return;
            }
        }
        sessionEntry = this.getOrCreateSession(snapshot.windowIndex, mediaPeriodId);
        // Only the first session claims the active slot here; an existing active id is left alone.
        if (this.activeSessionId == null) {
            this.activeSessionId = sessionEntry.id;
        }
        mediaPeriodId = snapshot.mediaPeriodId;
        // For an ad period, a session is also ensured for its ad group, keyed by the period uid,
        // sequence number and ad group index. That session is marked created once.
        if (mediaPeriodId != null && mediaPeriodId.isAd()) {
            MediaPeriodId mediaPeriodId2 = new MediaPeriodId(mediaPeriodId.periodUid, mediaPeriodId.windowSequenceNumber, mediaPeriodId.adGroupIndex);
            SessionEntry adSessionEntry = this.getOrCreateSession(snapshot.windowIndex, mediaPeriodId2);
            if (!adSessionEntry.created) {
                adSessionEntry.created = true;
                snapshot.timeline.getPeriodForUid(snapshot.mediaPeriodId.periodUid, this.period);
                this.period.getAdGroupTime(snapshot.mediaPeriodId.adGroupIndex);
                Math.max(0L, MediaUtil.toMillis(0L) + MediaUtil.toMillis(0L));
            }
        }
        if (!sessionEntry.created) {
            sessionEntry.created = true;
        }
        // The active flag stays true, so the listener is told only once per session, however many
        // later events arrive for it.
        if (sessionEntry.id.equals(this.activeSessionId)) {
            if (!sessionEntry.active) {
                sessionEntry.active = true;
                ((SessionEventSink) this.listener).onSessionActive(snapshot, sessionEntry.id);
            }
        }
    }

    /**
     * Scans every session and keeps the matching one with the lowest window sequence number, or
     * creates one if none matches. During the scan, a session with no sequence number (-1) in the
     * same window adopts the given period's number whenever a period id is given, even if the
     * session then fails to match.
     */
    public final SessionEntry getOrCreateSession(int windowIndex, @Nullable MediaPeriodId mediaPeriodId) {
        SessionEntry sessionEntry = null;
        long minimumSequenceNumber = Long.MAX_VALUE;
        for (SessionEntry sessionEntry2 : (Collection<SessionEntry>) this.sessions.values()) {
            if (sessionEntry2.windowSequenceNumber == -1L && windowIndex == sessionEntry2.windowIndex && mediaPeriodId != null) {
                sessionEntry2.windowSequenceNumber = mediaPeriodId.windowSequenceNumber;
            }
            boolean matches;
            // With no period id, any session in the same window matches.
            if (mediaPeriodId == null) {
                matches = windowIndex == sessionEntry2.windowIndex;
            } else {
                BaseMediaPeriodId periodInfo = sessionEntry2.mediaPeriodId;
                // A session without a period matches only a non-ad period with an equal sequence
                // number. A session with a period needs an equal sequence number, ad group index
                // and ad index.
                matches = periodInfo == null
                        ? !(mediaPeriodId.isAd() || mediaPeriodId.windowSequenceNumber != sessionEntry2.windowSequenceNumber)
                        : mediaPeriodId.windowSequenceNumber == periodInfo.windowSequenceNumber && mediaPeriodId.adGroupIndex == periodInfo.adGroupIndex && mediaPeriodId.adIndexInAdGroup == periodInfo.adIndexInAdGroup;
            }
            if (!matches) continue;
            long sequenceNumber = sessionEntry2.windowSequenceNumber;
            // A -1 match always takes the best slot and drops the minimum to -1, which no later
            // non-negative number can beat. Example: matches at 7 and then 3 leave the entry at 3
            // as the best.
            if (sequenceNumber == -1L || sequenceNumber < minimumSequenceNumber) {
                sessionEntry = sessionEntry2;
                minimumSequenceNumber = sequenceNumber;
                continue;
            }
            if (sequenceNumber != minimumSequenceNumber) continue;
            // On a tie, an ad session is preferred over the current best match.
            if (sessionEntry.mediaPeriodId == null) continue;
            if (sessionEntry2.mediaPeriodId == null) continue;
            sessionEntry = sessionEntry2;
        }
        // No match was found, so a new session is created. Its 12 random bytes encode to 16
        // URL-safe Base64 characters with no padding or line break.
        if (sessionEntry == null) {
            byte[] idBytes = new byte[12];
            SessionTracker.RANDOM.nextBytes(idBytes);
            String sessionId = Base64.encodeToString(idBytes, Base64.URL_SAFE | Base64.NO_WRAP);
            sessionEntry = new SessionEntry(this, sessionId, windowIndex, mediaPeriodId);
            this.sessions.put(sessionId, sessionEntry);
        }
        return sessionEntry;
    }

    @RequiresNonNull(value={"listener"})
    public final void updateSessionsForEvent(EventSnapshot snapshot) {
        if (snapshot.timeline.isEmpty()) {
            this.activeSessionId = null;
            return;
        }
        SessionEntry previousSession = (SessionEntry)this.sessions.get(this.activeSessionId);
        SessionEntry currentSession = this.getOrCreateSession(snapshot.windowIndex, snapshot.mediaPeriodId);
        this.activeSessionId = currentSession.id;
        this.updateActiveSession(snapshot);
        MediaPeriodId currentMediaPeriodId = snapshot.mediaPeriodId;
        // Content events stop here; only ad events go on to the content-session step.
        if (currentMediaPeriodId == null) return;
        if (!currentMediaPeriodId.isAd()) return;
        // If the previous active session was this same ad (equal sequence number, ad group index
        // and ad index), no further session is needed.
        if (previousSession != null) {
            long l = previousSession.windowSequenceNumber;
            MediaPeriodId mediaPeriodId = snapshot.mediaPeriodId;
            if (l == mediaPeriodId.windowSequenceNumber) {
                BaseMediaPeriodId previousPeriodId = previousSession.mediaPeriodId;
                if (previousPeriodId != null && previousPeriodId.adGroupIndex == mediaPeriodId.adGroupIndex && previousPeriodId.adIndexInAdGroup == mediaPeriodId.adIndexInAdGroup) {
                    return;
                }
            }
        }
        // Ensures that a content session exists for the same period uid and sequence number, with
        // no ad fields.
        MediaPeriodId contentPeriodId = new MediaPeriodId(snapshot.mediaPeriodId.periodUid, snapshot.mediaPeriodId.windowSequenceNumber);
        this.getOrCreateSession(snapshot.windowIndex, contentPeriodId);
    }
}
