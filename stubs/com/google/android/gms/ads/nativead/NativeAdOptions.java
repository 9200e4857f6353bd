// Stand-in for Google Mobile Ads' com.google.android.gms.ads.nativead.NativeAdOptions (not served by any registry here).
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {
	public static final int ADCHOICES_TOP_RIGHT = 1;

	/**
	 * The value is stored only; this stub lacks the SDK's getAdChoicesPlacement().
	 */
	private final int adChoicesPlacement;

	private NativeAdOptions(Builder builder) {
		this.adChoicesPlacement = builder.adChoicesPlacement;
	}

	public static final class Builder {
		private int adChoicesPlacement = ADCHOICES_TOP_RIGHT;

		public Builder setAdChoicesPlacement(int placement) {
			this.adChoicesPlacement = placement;
			return this;
		}

		public NativeAdOptions build() {
			return new NativeAdOptions(this);
		}
	}
}
