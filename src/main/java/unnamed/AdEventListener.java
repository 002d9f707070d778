package unnamed;

/** The events of one ad (its data, then the ad listener's callbacks). */
public interface AdEventListener {
    void onData(Object data);

    void onAdShowed();

    void onAdShowFailed();

    void onSkippedVideo();

    void onVideoFinish();

    void onAdClicked();

    void onStimulateSuccess();

    void onAdLoaded();

    void onAdFailed(String msg);

    void onRewardFinish();

    void onAdClosed();
}
