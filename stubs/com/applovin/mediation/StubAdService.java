// Part of the AppLovin MAX SDK stand-in (ad service, not served): loads answer on the main looper,
// with no network. Loads succeed unless a test sets failLoads.
package com.applovin.mediation;

import android.os.Handler;
import android.os.Looper;

public final class StubAdService {
    /** Only tests set this: every later load then reports a failure. */
    public static volatile boolean failLoads;

    private StubAdService() {}

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
