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
}
