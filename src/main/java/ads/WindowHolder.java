package ads;

/** A media timeline's window, reused while reading a timeline. */
public final class WindowHolder {}
