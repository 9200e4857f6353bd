// Stand-in for Google Mobile Ads' com.google.android.gms.ads.nativead.NativeAd (not served by any registry here).
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
	public abstract String getHeadline();

	public abstract String getBody();

	public abstract String getCallToAction();

	public abstract void destroy();

	public interface OnNativeAdLoadedListener {
		void onNativeAdLoaded(NativeAd ad);
	}

	/** The ad the stand-in AdLoader fills with: plain text, nothing to fetch. */
	public static final class StandIn extends NativeAd {
		@Override
		public String getHeadline() {
			return "Test ad";
		}

		@Override
		public String getBody() {
			return "A stand-in native ad.";
		}

		@Override
		public String getCallToAction() {
			return "Open";
		}

		@Override
		public void destroy() {}
	}
}
