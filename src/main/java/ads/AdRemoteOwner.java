package ads;

/** Owns a remote ad; delegate is null while there is none. */
public final class AdRemoteOwner {
    public Object delegate;
}
