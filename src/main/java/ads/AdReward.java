package ads;

/** What a rewarded ad gives. */
public final class AdReward {}
