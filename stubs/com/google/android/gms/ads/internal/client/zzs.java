// Stand-in for Google Mobile Ads' internal request settings (ad service, not served).
package com.google.android.gms.ads.internal.client;

public final class zzs {}
