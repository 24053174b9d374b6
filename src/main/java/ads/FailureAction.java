package ads;

/** Calls onError(event, throwable) on an AdPreloadListener; tag is kept as given. */
public final class FailureAction implements ListenerDispatcher.Action {
    public final PreloadEvent event;
    public final Throwable throwable;
    public final int tag;

    public FailureAction(PreloadEvent event, Throwable throwable, int tag) {
        this.event = event;
        this.throwable = throwable;
        this.tag = tag;
    }

    @Override
    public void callOn(Object listener) {
        ((AdPreloadListener) listener).onError(event, throwable);
    }
}
