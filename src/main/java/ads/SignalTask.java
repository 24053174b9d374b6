package ads;

import java.util.concurrent.Executor;

import util.Clock;

/** Collects ad signals on an executor, timed by a clock. */
public final class SignalTask {
    public final Executor executor;
    public final SignalCollector collector;
    public final Clock clock;

    public SignalTask(Executor executor, SignalCollector collector, Clock clock) {
        this.executor = executor;
        this.collector = collector;
        this.clock = clock;
    }
}
