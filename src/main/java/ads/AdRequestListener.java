package ads;

/** Hears how an ad request ended. */
public interface AdRequestListener {
    void onAdLoaded();

    void onAdLoadFailed(AdLoadError error);
}
