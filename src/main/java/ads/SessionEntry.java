package ads;

/** A playback session: its window, that window's sequence number (-1 until known) and its ad period, if an ad. */
public final class SessionEntry {
    public final SessionTracker tracker;
    public final String id;
    public final int windowIndex;
    public long windowSequenceNumber;
    public final MediaPeriodId mediaPeriodId;
    public boolean created;
    public boolean active;

    public SessionEntry(SessionTracker tracker, String id, int windowIndex, MediaPeriodId mediaPeriodId) {
        this.tracker = tracker;
        this.id = id;
        this.windowIndex = windowIndex;
        this.windowSequenceNumber = mediaPeriodId == null ? -1L : mediaPeriodId.windowSequenceNumber;
        this.mediaPeriodId = mediaPeriodId != null && mediaPeriodId.isAd() ? mediaPeriodId : null;
    }
}
