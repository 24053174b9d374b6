// Stand-in for the AppLovin MAX SDK's MaxInterstitialAd (ad service, not served): a load becomes
// ready on the main looper (or fails, see StubAdService.failLoads); showAd reports displayed, pays
// the revenue listener, then reports hidden.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.StubAdService;

public class MaxInterstitialAd {
    private final MaxAd ad;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean ready;

    /**
     * The activity is ignored here and showAd draws nothing, while the SDK shows a full-screen ad.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.ad = new MaxAd(adUnitId);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void loadAd() {
        StubAdService.post(() -> {
            if (StubAdService.failLoads) {
                if (listener != null) listener.onAdLoadFailed(ad.getAdUnitId(), new MaxError("stand-in: no fill"));
                return;
            }
            ready = true;
            if (listener != null) listener.onAdLoaded(ad);
        });
    }

    public void showAd() {
        if (!ready) {
            if (listener != null) listener.onAdDisplayFailed(ad, new MaxError("stand-in: not ready"));
            return;
        }
        ready = false;
        if (listener != null) listener.onAdDisplayed(ad);
        if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
        StubAdService.post(() -> {
            if (listener != null) listener.onAdHidden(ad);
        });
    }
}
