package ads;

/** Calls onShown(event) on an AdPreloadListener; tag is kept as given. */
public final class EventCallback implements ListenerDispatcher.Action {
    public final PreloadEvent event;
    public final int tag;

    public EventCallback(PreloadEvent event, int tag) {
        this.event = event;
        this.tag = tag;
    }

    @Override
    public void callOn(Object listener) {
        ((AdPreloadListener) listener).onShown(event);
    }
}
