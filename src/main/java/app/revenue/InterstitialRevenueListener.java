package app.revenue;

import android.os.Bundle;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

import config.AppContextHolder;
import tracking.AnalyticsHolder;

/**
 * The app's revenue listener for every ad: logs each paid ad as the analytics event "ad_revenue",
 * with its ad unit and revenue.
 */
public final class InterstitialRevenueListener implements MaxAdRevenueListener {
    public static final InterstitialRevenueListener INSTANCE = new InterstitialRevenueListener();

    private InterstitialRevenueListener() {}

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        Bundle bundle = new Bundle();
        bundle.putString("ad_unit", ad.getAdUnitId());
        bundle.putDouble("value", ad.getRevenue());
        AnalyticsHolder.getAnalytics(AppContextHolder.INSTANCE).logEvent("ad_revenue", bundle);
    }
}
