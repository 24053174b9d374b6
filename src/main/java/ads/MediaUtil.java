package ads;

/** Media helpers. */
public final class MediaUtil {
    /** Microseconds to milliseconds. */
    public static long toMillis(long micros) {
        return micros / 1000;
    }
}
