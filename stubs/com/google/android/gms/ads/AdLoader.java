// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdLoader (not served by any registry here).
// loadAd() hands a stand-in NativeAd to the listener, or fails "No fill", as standin.AdsStandIn says.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import standin.AdsStandIn;

public class AdLoader {
	private final Builder builder;
	AdLoader(Builder builder) {
		this.builder = builder;
	}

	/**
	 * The request is ignored, unlike the SDK, which uses it for targeting.
	 */
	public void loadAd(AdRequest request) {
		AdsStandIn.post(() -> {
			AdListener listener = builder.adListener;
			if (AdsStandIn.fills()) {
				if (builder.nativeListener != null) {
					builder.nativeListener.onNativeAdLoaded(new NativeAd.StandIn());
				}
				if (listener != null) {
					listener.onAdLoaded();
				}
			} else if (listener != null) {
				listener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill", "com.google.android.gms.ads"));
			}
		});
	}

	public static class Builder {
		final Context context;
		final String adUnitId;
		NativeAd.OnNativeAdLoadedListener nativeListener;
		AdListener adListener;

		public Builder(Context context, String adUnitId) {
			this.context = context;
			this.adUnitId = adUnitId;
		}

		public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
			this.nativeListener = listener;
			return this;
		}

		/**
		 * The options are dropped here, whereas the SDK applies them to the loaded ad.
		 */
		public Builder withNativeAdOptions(NativeAdOptions options) {
			return this;
		}

		public Builder withAdListener(AdListener listener) {
			this.adListener = listener;
			return this;
		}

		public AdLoader build() {
			return new AdLoader(this);
		}
	}
}
