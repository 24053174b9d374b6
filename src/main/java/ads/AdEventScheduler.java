/*
 * Groups what ad events are scheduled with: a listener set, a raw Set, an executor for ad work and
 * a ScheduledExecutorService, all set once in the constructor.
 */
package ads;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

/** Schedules ad events for its listeners. */
public final class AdEventScheduler {
    public final ListenerSet listenerSet;
    /**
     * A raw Set, so its element type is not checked.
     */
    public final Set set;
    public final ListeningExecutor executor;
    public final ScheduledExecutorService scheduler;

    public AdEventScheduler(ListenerSet listenerSet, Set set, ListeningExecutor executor,
            ScheduledExecutorService scheduler) {
        this.listenerSet = listenerSet;
        this.set = set;
        this.executor = executor;
        this.scheduler = scheduler;
    }
}
