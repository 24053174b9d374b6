package ads;

import java.util.LinkedHashMap;

/** Keeps the latest state of each ad's stats, and the tracker that counts across ads. */
public final class AdStatsContainer {
    public final Object lock = new Object();
    public final AdStatsTracker tracker;
    /** Each ad's stats, with its state (AdStats.toString) at its latest update. */
    public final LinkedHashMap<AdStats, String> latest = new LinkedHashMap<>();

    public AdStatsContainer(AdStatsTracker tracker) {
        this.tracker = tracker;
    }

    public void update(AdStats stats) {
        synchronized (lock) {
            latest.put(stats, stats.toString());
        }
    }
}
