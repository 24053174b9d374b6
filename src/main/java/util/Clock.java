package util;

/** Tells the time since boot, in milliseconds. */
public interface Clock {
    long elapsedRealtime();
}
