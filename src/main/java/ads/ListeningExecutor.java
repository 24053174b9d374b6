package ads;

import java.util.concurrent.Executor;

/** An executor for ad work. */
public interface ListeningExecutor extends Executor {}
