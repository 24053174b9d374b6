package ads;

/** Hears about playback sessions. */
public interface SessionListener {}
