// Stand-in for Google Mobile Ads' internal click listener (ad service, not served): hears a click on an ad.
package com.google.android.gms.ads.internal.client;

public interface zza {
    void onAdClicked();
}
