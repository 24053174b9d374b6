/*
 * Runs under Robolectric as one JUnit test that drives several library types in turn and prints
 * what each returns, so its output is read rather than asserted. The ad section shares one clock
 * through the now field. Each lambda () -> now reads the field at call time, so the value set
 * before a call is the time that call sees.
 */
package ads;

import app.types.Pair;
import app.types.Result;
import app.types.Version;
import app.util.MapBuilder;
import com.google.android.gms.ads.internal.client.zzl;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Uses the library parts as a caller would and prints what happens. */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {
    /**
     * Starting at 1000 ms, the later steps fall 200, 500, 1000 and 1600 ms after the start.
     */
    private long now = 1000;

    @Test
    public void run() {
        System.out.println("== One ad's stats (clock starts at 1000 ms)");
        AdStatsContainer container = new AdStatsContainer(new AdStatsTracker());
        AdStats stats = new AdStats(() -> now, container);
        AdInteractionTracker ad = new AdInteractionTracker(() -> now, stats);
        // The request is made at 1000 ms. The click that follows comes before any load result, and
        // the next print shows clickCount at that point.
        ad.onAdRequest(new zzl());
        ad.onAdClicked();
        System.out.println("click before a response, clicks: " + stats.clickCount);
        now = 1200;
        ad.onAdLoadFailed(new AdLoadError());
        now = 1500;
        ad.onAdViewable();
        now = 2000;
        ad.onAdClicked();
        now = 2600;
        ad.onVideoImpression();
        System.out.println("latest state: " + container.latest.get(stats));
        System.out.println("viewables counted: " + container.tracker.viewableCount);

        System.out.println("== Preloading loaders");
        AdLoaderRegistry registry = new AdLoaderRegistry();
        // Asks the registry for a loader for each AdFormat value, in declaration order, and prints
        // the capacity, threshold and interval of that loader's config.
        for (AdFormat format : AdFormat.values()) {
            AdLoaderConfig c = registry.getLoader(format, null, new PreloadManager(), null).holder.config;
            System.out.println(format + ": capacity " + c.capacity + ", threshold " + c.threshold + ", interval " + c.interval);
        }
        // A reference comparison: true only if this second call returns the very object the
        // registry keeps in loaders for Rewarded.
        System.out.println("same Rewarded loader again: "
                + (registry.getLoader(AdFormat.Rewarded, null, null, null) == registry.loaders.get(AdFormat.Rewarded)));

        System.out.println("== Preload events to two listeners");
        // A LinkedHashSet keeps insertion order, so A is added before B.
        AdEventDispatcher dispatcher = new AdEventDispatcher(new LinkedHashSet<>(Arrays.asList(printer("A"), printer("B"))));
        dispatcher.onShown(new PreloadEvent());
        dispatcher.onError(new PreloadEvent(), new IllegalStateException("no fill"));

        System.out.println("== Settings message");
        // Only the second value is set, so the print puts what has and get report for an unset
        // field next to a set one.
        AdSettingsMessage message = AdSettingsMessage.newBuilder().setSecondValue(2).build();
        System.out.println("first set " + message.hasFirstValue() + " = " + message.getFirstValue()
                + ", second set " + message.hasSecondValue() + " = " + message.getSecondValue());

        System.out.println("== Playback sessions");
        Timeline timeline = new Timeline(new Period("movie", 0, 0L), new Period("trailer", 1));
        SessionTracker sessions = new SessionTracker(new SessionOptions());
        // The cast gives the lambda SessionEventSink as its target type.
        sessions.listener = (SessionEventSink) (snapshot, id) -> System.out.println("active: the ad's session " + id);
        MediaPeriodId movie = new MediaPeriodId("movie", 0);
        sessions.updateSessionsForEvent(new EventSnapshot(timeline, 0, new MediaPeriodId("movie", 0, 0, 0L)));
        // getSessionId is called twice for the same movie period, so the output shows whether a
        // repeat call returns the same id.
        System.out.println("movie content " + sessions.getSessionId(timeline, movie) + ", again "
                + sessions.getSessionId(timeline, movie) + ", trailer "
                + sessions.getSessionId(timeline, new MediaPeriodId("trailer", 1)));

        System.out.println("== app.types and app.util");
        Version v = new Version(1, 6, 0);
        // Compared part by part as numbers, 6 is below 10. Compared as the strings "1.6.0" and
        // "1.10.0", character by character, 1.10.0 would come first.
        System.out.println(v + " < 1.10.0: " + (v.compareTo(new Version(1, 10, 0)) < 0));
        System.out.println("(1, a) equals (1, a): " + new Pair<>(1, "a").equals(new Pair<>(1, "a")));
        Exception e = new IllegalStateException("failed");
        System.out.println("exception of a failure: " + Result.exceptionOrNull(new Result.Failure(e)));
        // The key "a" appears twice, so the printed map shows which of 1 and 3 it keeps.
        System.out.println("map: " + MapBuilder.putAllPairs(
                Arrays.asList(new Pair<>("a", 1), new Pair<>("b", 2), new Pair<>("a", 3)), new LinkedHashMap<>()));
    }

    /**
     * Each listener prints its own name before the event, so the output tells the two listeners
     * apart.
     */
    private static AdPreloadListener printer(String name) {
        return new AdPreloadListener() {
            public void onPreload(PreloadEvent event) { System.out.println(name + ": preloaded"); }
            public void onShown(PreloadEvent event) { System.out.println(name + ": shown"); }
            public void onClicked(PreloadEvent event) { System.out.println(name + ": clicked"); }
            public void onError(PreloadEvent event, Throwable t) { System.out.println(name + ": error " + t.getMessage()); }
        };
    }
}
