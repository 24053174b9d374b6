package ads;

/** Which window instance a media period is in and, for an ad, which ad (-1 for content). */
public class BaseMediaPeriodId {
    public final long windowSequenceNumber;
    public final int adGroupIndex;
    public final int adIndexInAdGroup;

    public BaseMediaPeriodId(long windowSequenceNumber, int adGroupIndex, int adIndexInAdGroup) {
        this.windowSequenceNumber = windowSequenceNumber;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
    }
}
