// Stand-in for Firebase Analytics (analytics service, not served): one instance that records each
// logged event (name and params, for tests to read) and writes it to the Android log. No network.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** The logged events, oldest first. */
    public final List<Event> events = new ArrayList<>();
    /** The SDK's internal event logger, under its obfuscated name. */
    public final Recorder a = new Recorder();

    private FirebaseAnalytics() {}

    /** The stand-in keeps no context: every caller gets the same instance. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        synchronized (events) {
            events.add(new Event(name, params));
        }
        Log.i("FirebaseAnalytics", "event " + name + " " + params);
    }

    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    public final class Recorder {
        /** Logs an event; origin, the two flags and the timestamp are not used by the stand-in. */
        public void b(String origin, String name, Bundle params, boolean flag1, boolean flag2, Long timestamp) {
            logEvent(name, params);
        }
    }
}
