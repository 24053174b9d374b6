/*
 * Holds the Android Context and the AdSignalSource that signals are collected from. SignalTask
 * pairs it with an executor and a clock.
 */
package ads;

import android.content.Context;

/** Collects ad signals from a source. */
public final class SignalCollector {
    public final Context context;
    public final AdSignalSource source;

    public SignalCollector(Context context, AdSignalSource source) {
        this.context = context;
        this.source = source;
    }
}
