package ads;

/** Hears an ad being displayed and becoming viewable. */
public interface AdDisplayListener {
    void onAdDisplayed();

    void onAdViewable();
}
