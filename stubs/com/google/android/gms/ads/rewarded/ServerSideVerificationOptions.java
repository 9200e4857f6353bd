// Stand-in for Google Mobile Ads' com.google.android.gms.ads.rewarded.ServerSideVerificationOptions (not served by any registry here).
package com.google.android.gms.ads.rewarded;

/**
 * Holds custom data only; the SDK's class also holds a user id.
 */
public final class ServerSideVerificationOptions {
	private final String customData;

	private ServerSideVerificationOptions(Builder builder) {
		this.customData = builder.customData;
	}

	public String getCustomData() {
		return customData;
	}

	public static final class Builder {
		private String customData = "";

		public Builder setCustomData(String customData) {
			this.customData = customData;
			return this;
		}

		public ServerSideVerificationOptions build() {
			return new ServerSideVerificationOptions(this);
		}
	}
}
