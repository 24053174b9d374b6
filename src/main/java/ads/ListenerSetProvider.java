package ads;

/** Provides a ListenerSet of the set its delegate (a SetProvider) provides. */
public final class ListenerSetProvider implements InstanceProvider {
    public final InstanceProvider delegate;

    public ListenerSetProvider(InstanceProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public ListenerSet get() {
        return new ListenerSet(((SetProvider) delegate).get());
    }
}
