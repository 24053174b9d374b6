package ads;

/** Calls onClicked(event) on an AdPreloadListener; tag is kept as given. */
public final class EventRunnable implements ListenerDispatcher.Action {
    public final PreloadEvent event;
    public final int tag;

    public EventRunnable(PreloadEvent event, int tag) {
        this.event = event;
        this.tag = tag;
    }

    @Override
    public void callOn(Object listener) {
        ((AdPreloadListener) listener).onClicked(event);
    }
}
