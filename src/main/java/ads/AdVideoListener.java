package ads;

/** Hears an ad's video play: impression, mute, pause, end, completion and reward. */
public interface AdVideoListener {
    void onVideoImpression();

    void onVideoMute(boolean muted);

    void onAdPaused();

    void onVideoEnd(boolean rewarded);

    void onAdCompleted();

    void onRewardEarned(AdReward rewardedAd);
}
