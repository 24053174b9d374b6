package ads;

/** The ad formats that have preloading loaders. */
public enum AdFormat {
    Rewarded, Interstitial, AppOpen
}
