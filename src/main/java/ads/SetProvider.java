/*
 * Returns the Set given to its constructor on every get, without a copy. ListenerSetProvider wraps
 * this set in a ListenerSet.
 */
package ads;

import java.util.Set;

/** Provides the set it holds. */
public final class SetProvider implements InstanceProvider {
    public final Set set;

    public SetProvider(Set set) {
        this.set = set;
    }

    @Override
    public Set get() {
        return set;
    }
}
