package ads;

/** A call made on a remote ad. */
public abstract class AdCallback {
    public abstract void invokeRemote();
}
