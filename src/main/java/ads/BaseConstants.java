package ads;

/** The value the ad constants start from. */
public final class BaseConstants {
    public static final int BASE_VALUE = 0;
}
