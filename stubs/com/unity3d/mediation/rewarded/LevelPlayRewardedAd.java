// Stand-in for Unity LevelPlay's com.unity3d.mediation.rewarded.LevelPlayRewardedAd (not served by any registry here).
// loadAd() fills or fails "No fill" as standin.AdsStandIn says; showAd() runs displayed -> rewarded -> closed.
package com.unity3d.mediation.rewarded;

import android.app.Activity;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

import standin.AdsStandIn;

public final class LevelPlayRewardedAd {
	private final String adUnitId;
	private LevelPlayRewardedAdListener listener;

	public LevelPlayRewardedAd(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setListener(LevelPlayRewardedAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		AdsStandIn.post(() -> {
			LevelPlayRewardedAdListener current = listener;
			if (current == null) {
				return;
			}
			if (AdsStandIn.fills()) {
				current.onAdLoaded(info());
			} else {
				current.onAdLoadFailed(new LevelPlayAdError(adUnitId, LevelPlayAdError.ERROR_CODE_NO_FILL, "No fill"));
			}
		});
	}

	public void showAd(Activity activity) {
		showAd(activity, null);
	}

	/**
	 * Ignores activity, placement name and load state: each call displays, grants a fixed reward
	 * of 1, then closes.
	 */
	public void showAd(Activity activity, String placementName) {
		AdsStandIn.post(() -> {
			LevelPlayRewardedAdListener current = listener;
			if (current == null) {
				return;
			}
			LevelPlayAdInfo info = info();
			current.onAdDisplayed(info);
			AdsStandIn.sendRewardCallback("/ssv/levelplay", "appUserId", com.unity3d.mediation.LevelPlay.dynamicUserId());
			current.onAdRewarded(new LevelPlayReward("reward", 1), info);
			current.onAdClosed(info);
		});
	}

	private LevelPlayAdInfo info() {
		return new LevelPlayAdInfo(adUnitId, "REWARDED");
	}
}
