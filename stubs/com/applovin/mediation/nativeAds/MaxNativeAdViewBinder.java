// Stand-in for the AppLovin MAX SDK's MaxNativeAdViewBinder (ad service, not served): the layout
// of a native ad and the ids of its parts.
package com.applovin.mediation.nativeAds;

public class MaxNativeAdViewBinder {
    public final int layoutResId;
    public final int titleTextViewId;

    MaxNativeAdViewBinder(Builder builder) {
        this.layoutResId = builder.layoutResId;
        this.titleTextViewId = builder.titleTextViewId;
    }

    public static class Builder {
        private final int layoutResId;
        private int titleTextViewId;

        public Builder(int layoutResId) {
            this.layoutResId = layoutResId;
        }

        public Builder setTitleTextViewId(int id) {
            this.titleTextViewId = id;
            return this;
        }

        // The stand-in fills only the title; the other parts keep what the layout gives them.
        public Builder setBodyTextViewId(int id) {
            return this;
        }

        public Builder setAdvertiserTextViewId(int id) {
            return this;
        }

        public Builder setIconImageViewId(int id) {
            return this;
        }

        public Builder setMediaContentViewGroupId(int id) {
            return this;
        }

        public Builder setOptionsContentViewGroupId(int id) {
            return this;
        }

        public Builder setCallToActionButtonId(int id) {
            return this;
        }

        public MaxNativeAdViewBinder build() {
            return new MaxNativeAdViewBinder(this);
        }
    }
}
