/*
 * Records one ad's request, response, viewable and pause times, and keeps its clicks as
 * AdClickRecords in the order they were added. AdStatsContainer.update stores the toString
 * snapshot of this object as the ad's latest state.
 */
package ads;

import java.util.ArrayDeque;

import util.Clock;

/** One ad's times (clock time, -1 until set) and clicks, guarded by lock. */
public final class AdStats {
    public final Object lock = new Object();
    public final AdStatsContainer container;
    public final Clock clock;
    public long requestTime = -1L;
    public long responseTime = -1L;
    public long viewableTime = -1L;
    public long pauseTime = -1L;
    public final ArrayDeque<AdClickRecord> clickRecords = new ArrayDeque<>();
    /**
     * A counter kept on its own, not worked out from clickRecords.
     */
    public int clickCount;

    public AdStats(Clock clock, AdStatsContainer container) {
        this.clock = clock;
        this.container = container;
    }

    @Override
    public String toString() {
        // For example, requestTime 5, responseTime 9 and one click at 7 that has not ended give
        // "request=5 response=9 viewable=-1 pause=-1 clicks=1 [7,-1]".
        StringBuilder s = new StringBuilder("request=" + requestTime + " response=" + responseTime
                + " viewable=" + viewableTime + " pause=" + pauseTime + " clicks=" + clickCount);
        for (AdClickRecord click : clickRecords) {
            s.append(" [").append(click.clickTime).append(',').append(click.endTime).append(']');
        }
        return s.toString();
    }
}
