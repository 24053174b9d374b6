// Stand-in for the AppLovin MAX SDK's MaxNativeAdLoader (ad service, not served): a load renders the
// ad unit into the given view and hands it back on the main looper, paying the revenue listener (or
// fails, see StubAdService.failLoads).
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.StubAdService;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxAdRevenueListener revenueListener;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(MaxNativeAdView view) {
        MaxNativeAdListener target = listener;
        StubAdService.post(() -> {
            if (StubAdService.failLoads) {
                if (target != null) target.onNativeAdLoadFailed(adUnitId, new MaxError("stand-in: no fill"));
                return;
            }
            MaxAd ad = new MaxAd(adUnitId);
            view.render(adUnitId);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
            if (target != null) target.onNativeAdLoaded(view, ad);
        });
    }
}
