package ads;

/** Schema object of the enum field of RequestSettingsMessage. */
public final class RequestFieldInfo {
    public static final RequestFieldInfo INSTANCE = new RequestFieldInfo();
}
