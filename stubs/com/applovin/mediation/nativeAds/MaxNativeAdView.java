// Stand-in for the AppLovin MAX SDK's MaxNativeAdView (ad service, not served): the binder's layout,
// inflated into a FrameLayout.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MaxNativeAdView extends FrameLayout {
    private final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        LayoutInflater.from(context).inflate(binder.layoutResId, this, true);
    }

    void render(String adUnitId) {
        TextView title = findViewById(binder.titleTextViewId);
        if (title != null) title.setText(adUnitId);
    }
}
