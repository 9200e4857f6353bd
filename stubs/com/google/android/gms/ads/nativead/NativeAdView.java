// Stand-in for Google Mobile Ads' com.google.android.gms.ads.nativead.NativeAdView (not served by any registry here):
// a plain FrameLayout that keeps the registered asset views.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class NativeAdView extends FrameLayout {
	private NativeAd nativeAd;
	private View headlineView;
	private View bodyView;
	private View callToActionView;

	public NativeAdView(Context context) {
		super(context);
	}

	public void setNativeAd(NativeAd ad) {
		this.nativeAd = ad;
	}

	public void setHeadlineView(View view) {
		this.headlineView = view;
	}

	public void setBodyView(View view) {
		this.bodyView = view;
	}

	public void setCallToActionView(View view) {
		this.callToActionView = view;
	}
}
