package ads;

/** Hears the app events an ad sends. */
public interface AdAppEventListener {
    void onAppEvent(AppEventHandle variableHandle, String handle, String value);
}
