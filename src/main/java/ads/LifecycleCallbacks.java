/*
 * Declares two parameterless void callbacks, onPrepared and onReleased.
 */
package ads;

public interface LifecycleCallbacks {

    public void onPrepared();

    public void onReleased();
}
