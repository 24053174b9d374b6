package ads;

/** The options a session tracker is made with. */
public final class SessionOptions {}
