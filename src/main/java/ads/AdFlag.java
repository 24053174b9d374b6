/*
 * Pairs a setting name with a default value stored as Object. The typed factories only box the
 * primitive, to Long, Boolean or Integer, and then call the constructor, so a reader must cast
 * defaultValue back to the matching wrapper type.
 */
package ads;

/** A named ad setting and its default value. */
public final class AdFlag {
    public final String name;
    public final Object defaultValue;

    public AdFlag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public static AdFlag ofLong(String name, long defaultValue) {
        return new AdFlag(name, defaultValue);
    }

    public static AdFlag ofBoolean(String name, boolean defaultValue) {
        return new AdFlag(name, defaultValue);
    }

    /**
     * The int flags in AdConfigKeys come through here, so their defaults are Integer.
     */
    public static AdFlag ofInt(String name, int defaultValue) {
        return new AdFlag(name, defaultValue);
    }

    public static AdFlag ofString(String name, String defaultValue) {
        return new AdFlag(name, defaultValue);
    }
}
