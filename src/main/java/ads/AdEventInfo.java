package ads;

/** The ad an event is about. */
public final class AdEventInfo {}
