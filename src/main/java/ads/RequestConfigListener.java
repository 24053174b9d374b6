/*
 * Callback interface that receives a zzs settings object; its parameters are non-null by default.
 */
package ads;

import com.google.android.gms.ads.internal.client.zzs;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface RequestConfigListener {
    public void onRequestConfigured(zzs settings);
}
