// Stand-in for the AppLovin MAX SDK's MaxAdRevenueListener (ad service, not served).
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
