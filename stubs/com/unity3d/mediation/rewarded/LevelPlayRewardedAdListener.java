// Stand-in for Unity LevelPlay's com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener (not served by any registry here).
package com.unity3d.mediation.rewarded;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

public interface LevelPlayRewardedAdListener {
	void onAdLoaded(LevelPlayAdInfo adInfo);

	void onAdLoadFailed(LevelPlayAdError error);

	void onAdDisplayed(LevelPlayAdInfo adInfo);

	/**
	 * LevelPlayRewardedAd here never fires display failure, click or info-change callbacks.
	 */
	default void onAdDisplayFailed(LevelPlayAdError error, LevelPlayAdInfo adInfo) {}

	default void onAdClicked(LevelPlayAdInfo adInfo) {}

	void onAdRewarded(LevelPlayReward reward, LevelPlayAdInfo adInfo);

	default void onAdClosed(LevelPlayAdInfo adInfo) {}

	default void onAdInfoChanged(LevelPlayAdInfo adInfo) {}
}
