// Stand-in for Unity LevelPlay's com.unity3d.mediation.banner.LevelPlayBannerAdView (not served by any registry here):
// a FrameLayout that, when it fills (standin.AdsStandIn), shows a plain grey "Test ad" placeholder.
package com.unity3d.mediation.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.LevelPlayAdSize;

import standin.AdsStandIn;

public final class LevelPlayBannerAdView extends FrameLayout {
	private final String adUnitId;
	private LevelPlayBannerAdViewListener listener;
	private boolean destroyed;

	/**
	 * Ignores config, whose builder keeps neither ad size nor placement name.
	 */
	public LevelPlayBannerAdView(Context context, String adUnitId, Config config) {
		super(context);
		this.adUnitId = adUnitId;
	}

	public void setBannerListener(LevelPlayBannerAdViewListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		AdsStandIn.post(() -> {
			if (destroyed) {
				return;
			}
			LevelPlayBannerAdViewListener current = listener;
			if (AdsStandIn.fills()) {
				removeAllViews();
				TextView placeholder = new TextView(getContext());
				placeholder.setText("Test ad");
				placeholder.setGravity(Gravity.CENTER);
				placeholder.setTextColor(Color.DKGRAY);
				placeholder.setBackgroundColor(Color.LTGRAY);
				addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
				if (current != null) {
					current.onAdLoaded(new LevelPlayAdInfo(adUnitId, "BANNER"));
				}
			} else if (current != null) {
				current.onAdLoadFailed(new LevelPlayAdError(adUnitId, LevelPlayAdError.ERROR_CODE_NO_FILL, "No fill"));
			}
		});
	}

	/**
	 * Empty here, unlike the SDK: this view never auto-refreshes, so pausing and resuming change
	 * nothing.
	 */
	public void resumeAutoRefresh() {}

	public void pauseAutoRefresh() {}

	public void destroy() {
		destroyed = true;
		listener = null;
		removeAllViews();
	}

	public static final class Config {
		private Config() {}

		public static final class Builder {
			public Builder setAdSize(LevelPlayAdSize size) {
				return this;
			}

			public Builder setPlacementName(String placementName) {
				return this;
			}

			public Config build() {
				return new Config();
			}
		}
	}
}
