// Stand-in for Google Mobile Ads' internal remote ad (ad service, not served): a call across
// processes that may throw RemoteException.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public interface zzbw {
    void zze() throws RemoteException;
}
