package ads;

/** A media period: its period's uid, and a content period or an ad. */
public final class MediaPeriodId extends BaseMediaPeriodId {
    public final Object periodUid;
    /** For content, the ad group that follows it (-1 if none). */
    public final int nextAdGroupIndex;

    public MediaPeriodId(Object periodUid, long windowSequenceNumber) {
        this(periodUid, windowSequenceNumber, -1);
    }

    public MediaPeriodId(Object periodUid, long windowSequenceNumber, int nextAdGroupIndex) {
        super(windowSequenceNumber, -1, -1);
        this.periodUid = periodUid;
        this.nextAdGroupIndex = nextAdGroupIndex;
    }

    /** An ad. */
    public MediaPeriodId(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber) {
        super(windowSequenceNumber, adGroupIndex, adIndexInAdGroup);
        this.periodUid = periodUid;
        this.nextAdGroupIndex = -1;
    }

    public boolean isAd() {
        return adGroupIndex != -1;
    }
}
