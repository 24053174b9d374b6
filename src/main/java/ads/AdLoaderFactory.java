/*
 * Bundles a loader's config holder, the shared PreloadManager and an EventAction, whose callOn
 * hands its PreloadEvent to a listener's onPreload.
 */
package ads;

/** What a loader makes its ads with. */
public final class AdLoaderFactory {
    public final AdLoaderHolder holder;
    public final PreloadManager manager;
    public final EventAction listener;

    public AdLoaderFactory(AdLoaderHolder holder, PreloadManager manager, EventAction listener) {
        this.holder = holder;
        this.manager = manager;
        this.listener = listener;
    }
}
