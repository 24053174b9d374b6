/*
 * Caches one AdLoader per ad format and builds it on the first request for that format. For
 * rewarded, interstitial and app-open formats, it reads six settings from zzay.zzc() under
 * format-specific keys: capacity, threshold and interval as Integer, and strategy, policy and mode
 * as String. Any other format gets a null config. The new loader wraps a holder of that config
 * together with a factory bound to the given preload manager and listener.
 */
package ads;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzay;

import java.util.HashMap;

public final class AdLoaderRegistry {

    /**
     * Keyed by AdFormat. Entries are only added, so a loader lives as long as this registry.
     */
    public final HashMap loaders = new HashMap<>();

    /**
     * The context, preload manager and listener are used only when the loader is first built.
     * Later calls for the same format return the cached loader and ignore these arguments.
     */
    public final AdLoader getLoader(AdFormat format, Context context, PreloadManager preloadManager, EventAction listener) {
        AdLoader loader = (AdLoader)this.loaders.get(format);
        if (loader == null) {
            AdLoaderConfig config;
            if (format == AdFormat.Rewarded) {
                // These casts unbox the looked-up values, so a null result throws
                // NullPointerException instead of falling back to a default.
                int capacity = (Integer)zzay.zzc().get(AdConfigKeys.REWARDED_CAPACITY);
                int threshold = (Integer)zzay.zzc().get(AdConfigKeys.REWARDED_THRESHOLD);
                int interval = (Integer)zzay.zzc().get(AdConfigKeys.REWARDED_INTERVAL);
                String strategy = (String)zzay.zzc().get(AdConfigKeys.REWARDED_STRATEGY);
                String policy = (String)zzay.zzc().get(AdConfigKeys.REWARDED_POLICY);
                String mode = (String)zzay.zzc().get(AdConfigKeys.REWARDED_MODE);
                config = new AdLoaderConfig(context, format, capacity, threshold, interval, strategy, policy, mode);
            } else if (format == AdFormat.Interstitial) {
                int capacity = (Integer)zzay.zzc().get(AdConfigKeys.INTERSTITIAL_CAPACITY);
                int threshold = (Integer)zzay.zzc().get(AdConfigKeys.INTERSTITIAL_THRESHOLD);
                int interval = (Integer)zzay.zzc().get(AdConfigKeys.INTERSTITIAL_INTERVAL);
                String strategy = (String)zzay.zzc().get(AdConfigKeys.INTERSTITIAL_STRATEGY);
                String policy = (String)zzay.zzc().get(AdConfigKeys.INTERSTITIAL_POLICY);
                String mode = (String)zzay.zzc().get(AdConfigKeys.INTERSTITIAL_MODE);
                config = new AdLoaderConfig(context, format, capacity, threshold, interval, strategy, policy, mode);
            } else if (format == AdFormat.AppOpen) {
                int capacity = (Integer)zzay.zzc().get(AdConfigKeys.APP_OPEN_CAPACITY);
                int threshold = (Integer)zzay.zzc().get(AdConfigKeys.APP_OPEN_THRESHOLD);
                int interval = (Integer)zzay.zzc().get(AdConfigKeys.APP_OPEN_INTERVAL);
                String strategy = (String)zzay.zzc().get(AdConfigKeys.APP_OPEN_STRATEGY);
                String policy = (String)zzay.zzc().get(AdConfigKeys.APP_OPEN_POLICY);
                String mode = (String)zzay.zzc().get(AdConfigKeys.APP_OPEN_MODE);
                config = new AdLoaderConfig(context, format, capacity, threshold, interval, strategy, policy, mode);
            } else {
                // An unlisted format still gets a loader, built around a null config.
                config = null;
            }
            AdLoaderHolder holder = new AdLoaderHolder(config);
            AdLoaderFactory loaderFactory = new AdLoaderFactory(holder, preloadManager, listener);
            loader = new AdLoader(holder, loaderFactory);
            // Cached so the six lookups and the holder and factory construction run once per
            // format.
            this.loaders.put(format, loader);
        }
        return loader;
    }
}
