package ads;

/** Hears what happens to a preloaded ad. */
public interface AdPreloadListener {
    void onPreload(PreloadEvent event);

    void onShown(PreloadEvent event);

    void onClicked(PreloadEvent event);

    void onError(PreloadEvent event, Throwable throwable);
}
