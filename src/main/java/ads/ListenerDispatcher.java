package ads;

import java.util.Set;

/** Hands each action to every listener of its set. */
public class ListenerDispatcher {
    /** A call to make on one listener. */
    public interface Action {
        void callOn(Object listener);
    }

    public final Set listeners;

    public ListenerDispatcher(Set listeners) {
        this.listeners = listeners;
    }

    public final void dispatch(Action action) {
        for (Object listener : listeners) {
            action.callOn(listener);
        }
    }
}
