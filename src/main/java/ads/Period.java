package ads;

/** A period of a timeline: its uid, its window and its ad group times (microseconds). */
public final class Period {
    public Object uid;
    public int windowIndex;
    public long[] adGroupTimes = {};

    public Period() {}

    public Period(Object uid, int windowIndex, long... adGroupTimes) {
        this.uid = uid;
        this.windowIndex = windowIndex;
        this.adGroupTimes = adGroupTimes;
    }

    public long getAdGroupTime(int adGroupIndex) {
        return adGroupTimes[adGroupIndex];
    }
}
