/*
 * Ties a format's config holder to the factory its ads are made with. Both are final and set in
 * the constructor.
 */
package ads;

/** One format's preloading loader. */
public final class AdLoader {
    public final AdLoaderHolder holder;
    public final AdLoaderFactory factory;

    public AdLoader(AdLoaderHolder holder, AdLoaderFactory factory) {
        this.holder = holder;
        this.factory = factory;
    }
}
