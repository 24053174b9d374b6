package ads;

/** Hears an ad being shown, opened, expanded, dismissed, or leaving the app. */
public interface AdLifecycleListener {
    void onAdShown(AdEventInfo adInstance);

    void onAdOpened(AdEventInfo adInstance);

    void onAdExpanded();

    void onAdDismissed(AdEventInfo adInstance);

    void onAdLeftApplication();
}
