package ads;

/** The handle an app event comes with. */
public final class AppEventHandle {}
