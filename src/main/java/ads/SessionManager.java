package ads;

/** Gives playback sessions their ids. */
public interface SessionManager {}
