package ads;

/** Where playback was at an event: the timeline, the window and the media period (null if none). */
public final class EventSnapshot {
    public final Timeline timeline;
    public final int windowIndex;
    public final MediaPeriodId mediaPeriodId;

    public EventSnapshot(Timeline timeline, int windowIndex, MediaPeriodId mediaPeriodId) {
        this.timeline = timeline;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }
}
