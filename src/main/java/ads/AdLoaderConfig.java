/*
 * An immutable bundle of one format's preloading settings together with the Android Context they
 * apply in. Its int and String fields mirror the six per-format flags in AdConfigKeys, whose
 * string defaults are empty.
 */
package ads;

import android.content.Context;

/** What a format's preloading loader runs with. */
public final class AdLoaderConfig {
    public final Context context;
    public final AdFormat format;
    public final int capacity;
    public final int threshold;
    public final int interval;
    public final String strategy;
    public final String policy;
    public final String mode;

    /**
     * Capacity, threshold and interval are all int, so passing them in the wrong order still
     * compiles.
     */
    public AdLoaderConfig(Context context, AdFormat format, int capacity, int threshold, int interval,
            String strategy, String policy, String mode) {
        this.context = context;
        this.format = format;
        this.capacity = capacity;
        this.threshold = threshold;
        this.interval = interval;
        this.strategy = strategy;
        this.policy = policy;
        this.mode = mode;
    }
}
