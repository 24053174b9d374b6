package ads;

/** The periods a media player plays, in order. */
public final class Timeline {
    public static final Timeline EMPTY = new Timeline();
    public final Period[] periods;

    public Timeline(Period... periods) {
        this.periods = periods;
    }

    public boolean isEmpty() {
        return periods.length == 0;
    }

    /** Fills period with the period of this uid and returns it. */
    public Period getPeriodForUid(Object uid, Period period) {
        for (Period p : periods) {
            if (p.uid.equals(uid)) {
                period.uid = p.uid;
                period.windowIndex = p.windowIndex;
                period.adGroupTimes = p.adGroupTimes;
                return period;
            }
        }
        throw new IndexOutOfBoundsException("No period " + uid);
    }
}
