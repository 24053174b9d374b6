/*
 * Calls zze on a remote ad only while the owning loader's delegate is non-null. If the remote call
 * fails with RemoteException, the failure is logged instead of thrown.
 */
package ads;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzbw;

public final class RemoteAdWrapper extends AdCallback {

    public final AdRemoteOwner adLoader;
    public final zzbw remoteAd;

    @Override
    public final void invokeRemote() {
        // A null delegate turns the call into a silent no-op.
        if (adLoader.delegate != null) {
            try {
                this.remoteAd.zze();
            }
            catch (RemoteException exception) {
                AdLog.logException("#007 Could not call remote method.", exception);
            }
        }
    }

    public RemoteAdWrapper(AdRemoteOwner adLoader, zzbw remoteAd) {
        super();
        this.adLoader = adLoader;
        this.remoteAd = remoteAd;
    }
}
