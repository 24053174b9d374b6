package ads;

/** The client a request is for. */
public final class ClientInfo {}
