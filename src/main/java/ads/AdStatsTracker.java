package ads;

import com.google.android.gms.ads.internal.client.zzl;

/** Counts requests, ad events, clicks and viewable impressions across ads, under its lock. */
public final class AdStatsTracker {
    public final Object lock = new Object();
    public int requestCount;
    public long lastRequestTime = -1L;
    public int adEventCount;
    public int clickCount;
    public int viewableCount;

    public void recordAdEvent() {
        synchronized (lock) {
            ++adEventCount;
        }
    }

    public void recordRequest(zzl request, long time) {
        synchronized (lock) {
            ++requestCount;
            lastRequestTime = time;
        }
    }
}
