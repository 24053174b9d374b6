package ads;

/** The state of an ad session. */
public final class AdSessionState {}
