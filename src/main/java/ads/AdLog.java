/*
 * Logs failures at error level under the tag "Ads" through android.util.Log, along with the
 * throwable.
 */
package ads;

import android.util.Log;

/** The ads' log. */
public final class AdLog {
    public static final String TAG = "Ads";

    public static void logException(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
