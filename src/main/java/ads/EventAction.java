package ads;

/** Calls onPreload(event) on an AdPreloadListener; tag is kept as given. */
public final class EventAction implements ListenerDispatcher.Action {
    public final PreloadEvent event;
    public final int tag;

    public EventAction(PreloadEvent event, int tag) {
        this.event = event;
        this.tag = tag;
    }

    @Override
    public void callOn(Object listener) {
        ((AdPreloadListener) listener).onPreload(event);
    }
}
