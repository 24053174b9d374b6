package ads;

import android.os.Build;

/** Media helpers. */
public final class MediaUtil {
    public static final int API_LEVEL = Build.VERSION.SDK_INT;

    /** Microseconds to milliseconds. */
    public static long toMillis(long micros) {
        return micros / 1000;
    }
}
