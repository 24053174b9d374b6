package ads;

/** The ad executors. */
public final class AdExecutors {
    /** Runs each task at once, on the calling thread. */
    public static final ListeningExecutor DEFAULT = Runnable::run;
}
