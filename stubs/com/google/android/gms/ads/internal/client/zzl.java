// Stand-in for Google Mobile Ads' internal ad request (ad service, not served).
package com.google.android.gms.ads.internal.client;

public final class zzl {}
