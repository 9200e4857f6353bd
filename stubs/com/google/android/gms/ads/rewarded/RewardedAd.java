// Stand-in for Google Mobile Ads' com.google.android.gms.ads.rewarded.RewardedAd (not served by any registry here).
// load() fills or fails "No fill" as standin.AdsStandIn says; show() runs showed -> impression -> reward -> dismissed,
// and the reward's server-side verification callback carries the custom data.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import standin.AdsStandIn;

public class RewardedAd {
	private FullScreenContentCallback fullScreenContentCallback;
	private ServerSideVerificationOptions verificationOptions;

	protected RewardedAd(String adUnitId) {
	}

	public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
		AdsStandIn.post(() -> {
			if (AdsStandIn.fills()) {
				callback.onAdLoaded(new RewardedAd(adUnitId));
			} else {
				callback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill", "com.google.android.gms.ads"));
			}
		});
	}

	public FullScreenContentCallback getFullScreenContentCallback() {
		return fullScreenContentCallback;
	}

	public void setFullScreenContentCallback(FullScreenContentCallback callback) {
		this.fullScreenContentCallback = callback;
	}

	public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
		this.verificationOptions = options;
	}

	/**
	 * The activity is ignored and the reward is always granted (amount 1, type "reward"), whereas
	 * the SDK rewards only a user who earns it.
	 */
	public void show(Activity activity, OnUserEarnedRewardListener listener) {
		AdsStandIn.post(() -> {
			FullScreenContentCallback callback = fullScreenContentCallback;
			if (callback != null) {
				callback.onAdShowedFullScreenContent();
				callback.onAdImpression();
			}
			if (verificationOptions != null) {
				AdsStandIn.sendRewardCallback("/ssv/admob", "custom_data", verificationOptions.getCustomData());
			}
			listener.onUserEarnedReward(new RewardItem() {
				@Override
				public int getAmount() {
					return 1;
				}

				@Override
				public String getType() {
					return "reward";
				}
			});
			if (callback != null) {
				callback.onAdDismissedFullScreenContent();
			}
		});
	}
}
