/*
 * Holds one public integer constant, assigned zero in a static initializer.
 */
package ads;

public final class AdConstants {
    public static final int defaultValue;

    static {
        defaultValue = 0;
    }
}
