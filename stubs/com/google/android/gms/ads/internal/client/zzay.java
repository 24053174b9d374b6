// Stand-in for Google Mobile Ads' internal client registry (ad service, not served): zzc() gives the
// flag values; each flag reads as its own default.
package com.google.android.gms.ads.internal.client;

import ads.AdFlag;

public final class zzay {
    private static final zzay INSTANCE = new zzay();

    public static zzay zzc() {
        return INSTANCE;
    }

    public Object get(AdFlag flag) {
        return flag.defaultValue;
    }
}
