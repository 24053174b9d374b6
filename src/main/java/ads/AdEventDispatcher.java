/*
 * Forwards preload, shown, clicked and error callbacks to the listener set given at construction.
 * Each event is wrapped in its own action type tagged with a fixed integer code, and errors also
 * carry the throwable to listeners.
 */
package ads;

import java.util.Set;

public final class AdEventDispatcher extends ListenerDispatcher implements AdPreloadListener {

    /**
     * The set goes to the base class, which performs the dispatch for every wrapped action.
     */
    public AdEventDispatcher(Set set) {
        super(set);
    }

    @Override
    public final void onPreload(PreloadEvent event) {
        this.dispatch(new EventAction(event, 6));
    }

    @Override
    public final void onShown(PreloadEvent event) {
        this.dispatch(new EventCallback(event, 5));
    }

    @Override
    public final void onClicked(PreloadEvent event) {
        this.dispatch(new EventRunnable(event, 2));
    }

    @Override
    public final void onError(PreloadEvent event, Throwable throwable) {
        this.dispatch(new FailureAction(event, throwable, 1));
    }
}
