/*
 * Builds one of two objects on each get call, chosen by the type passed at construction. Type 0
 * combines two listener sets, the default listening executor and a scheduled executor into an
 * AdEventScheduler. Any other type combines a signal source, an executor, a Context and a Clock
 * into a SignalTask around a SignalCollector. The four providers are read by position, so what
 * each one must supply depends on the type.
 */
package ads;

import android.content.Context;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import util.Clock;

public final class ProviderFactory implements InstanceFactory {

    public final InstanceProvider primaryProvider;
    public final InstanceProvider secondaryProvider;
    public final InstanceProvider contextProvider;
    /**
     * Supplies a ScheduledExecutorService for type 0 and a Clock for every other type, despite its
     * name.
     */
    public final InstanceProvider executorProvider;
    public final int type;

    public ProviderFactory(InstanceProvider primaryProvider, InstanceProvider secondaryProvider, InstanceProvider contextProvider, InstanceProvider executorProvider, int type) {
        this.type = type;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
    }

    /**
     * Each call builds new objects; nothing is cached between calls.
     */
    @Override
    public final Object get() {
        Object object;
        switch (this.type) {
            case 0: {
                ListenerSetProvider setProvider = (ListenerSetProvider)this.primaryProvider;
                // For type 0, the primary provider must be a ListenerSetProvider whose delegate is
                // a SetProvider, and the secondary provider must be a SetProvider; any other type
                // throws ClassCastException.
                Set set = ((SetProvider)setProvider.delegate).get();
                ListenerSet listenerSet = new ListenerSet(set);
                Set set2 = ((SetProvider)this.secondaryProvider).get();
                ListeningExecutor listeningExecutor = AdExecutors.DEFAULT;
                // Fails fast with this message if the shared default executor is null.
                Objects.requireNonNull(listeningExecutor, "Cannot return null from a non-@Nullable @Provides method");
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService)this.executorProvider.get();
                object = new AdEventScheduler(listenerSet, set2, listeningExecutor, scheduledExecutorService);
                break;
            }
            default: {
                AdSignalSource signalSource = (AdSignalSource)this.primaryProvider.get();
                Executor executor = (Executor)this.secondaryProvider.get();
                Context context = (Context)this.contextProvider.get();
                Clock clock = (Clock)this.executorProvider.get();
                object = new SignalTask(executor, new SignalCollector(context, signalSource), clock);
                break;
            }
        }
        return object;
    }
}
