// Stand-in for the AppLovin MAX SDK's MaxAd (ad service, not served): the ad that loaded, with its
// ad unit and the revenue it pays.
package com.applovin.mediation;

public class MaxAd {
    /** What one shown stand-in ad pays, in dollars. */
    public static final double REVENUE = 0.001;

    private final String adUnitId;

    public MaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public double getRevenue() {
        return REVENUE;
    }
}
