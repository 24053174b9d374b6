package ads;

/** Holds a loader's config (null for a format with none). */
public final class AdLoaderHolder {
    public final AdLoaderConfig config;

    public AdLoaderHolder(AdLoaderConfig config) {
        this.config = config;
    }
}
