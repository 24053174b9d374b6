package ads;

/** Hears a session become active. */
public interface SessionEventSink extends SessionListener {
    void onSessionActive(EventSnapshot snapshot, String sessionId);
}
