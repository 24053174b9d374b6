/*
 * Declares the preloading flags for the three ad formats (rewarded, interstitial and app open),
 * six flags each. Every key has the form gads:<format>_preload:<setting>. Capacity, threshold and
 * interval are int flags. Strategy, policy and mode are string flags whose default is an empty
 * string. The six settings match the int and String fields of AdLoaderConfig, so a format's flags
 * describe one loader's settings.
 */
package ads;

/** The flags of each format's preloading loader (AdLoaderConfig). */
public final class AdConfigKeys {
    /**
     * Rewarded defaults: capacity 2, threshold 1, interval 30.
     */
    public static final AdFlag REWARDED_CAPACITY = AdFlag.ofInt("gads:rewarded_preload:capacity", 2);
    public static final AdFlag REWARDED_THRESHOLD = AdFlag.ofInt("gads:rewarded_preload:threshold", 1);
    public static final AdFlag REWARDED_INTERVAL = AdFlag.ofInt("gads:rewarded_preload:interval", 30);
    public static final AdFlag REWARDED_STRATEGY = AdFlag.ofString("gads:rewarded_preload:strategy", "");
    public static final AdFlag REWARDED_POLICY = AdFlag.ofString("gads:rewarded_preload:policy", "");
    public static final AdFlag REWARDED_MODE = AdFlag.ofString("gads:rewarded_preload:mode", "");
    /**
     * Interstitial defaults: capacity 3, threshold 2, interval 20.
     */
    public static final AdFlag INTERSTITIAL_CAPACITY = AdFlag.ofInt("gads:interstitial_preload:capacity", 3);
    public static final AdFlag INTERSTITIAL_THRESHOLD = AdFlag.ofInt("gads:interstitial_preload:threshold", 2);
    public static final AdFlag INTERSTITIAL_INTERVAL = AdFlag.ofInt("gads:interstitial_preload:interval", 20);
    public static final AdFlag INTERSTITIAL_STRATEGY = AdFlag.ofString("gads:interstitial_preload:strategy", "");
    public static final AdFlag INTERSTITIAL_POLICY = AdFlag.ofString("gads:interstitial_preload:policy", "");
    public static final AdFlag INTERSTITIAL_MODE = AdFlag.ofString("gads:interstitial_preload:mode", "");
    /**
     * App-open defaults: capacity 1, threshold 0, interval 60.
     */
    public static final AdFlag APP_OPEN_CAPACITY = AdFlag.ofInt("gads:app_open_preload:capacity", 1);
    public static final AdFlag APP_OPEN_THRESHOLD = AdFlag.ofInt("gads:app_open_preload:threshold", 0);
    public static final AdFlag APP_OPEN_INTERVAL = AdFlag.ofInt("gads:app_open_preload:interval", 60);
    public static final AdFlag APP_OPEN_STRATEGY = AdFlag.ofString("gads:app_open_preload:strategy", "");
    public static final AdFlag APP_OPEN_POLICY = AdFlag.ofString("gads:app_open_preload:policy", "");
    public static final AdFlag APP_OPEN_MODE = AdFlag.ofString("gads:app_open_preload:mode", "");
}
