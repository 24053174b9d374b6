/*
 * Static helpers that throw NullPointerException for a null value, naming the parameter in
 * checkNotNullParameter. Others throw Kotlin's UninitializedPropertyAccessException for a lateinit
 * property read before it is set.
 */
package checks;

/**
 * The null checks that Kotlin-style code calls from Java.
 */
public final class NullChecks {
    /**
     * A private constructor, so there are no instances.
     */
    private NullChecks() {}

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /**
     * Delegates, so both entry points give the same message.
     */
    public static void throwUninitialized(String name) {
        throwUninitializedPropertyAccess(name);
    }

    public static void throwUninitializedPropertyAccess(String name) {
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }

    /**
     * Plain string concatenation, so a null value appears as "null".
     */
    public static String concat(String prefix, Object value) {
        return prefix + value;
    }
}
