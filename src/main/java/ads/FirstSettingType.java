package ads;

/** The values of AdSettingsMessage's first setting, numbered from 1 and stored as number - 1. */
public final class FirstSettingType {
    public static final int COUNT = 3;

    /** The number of the value stored as stored, or 0 when no value has it. */
    public static int numberOf(int stored) {
        return stored >= 0 && stored < COUNT ? stored + 1 : 0;
    }
}
