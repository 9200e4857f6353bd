// Stand-in for Unity LevelPlay's com.unity3d.mediation.LevelPlayInitRequest (not served by any registry here).
package com.unity3d.mediation;

public final class LevelPlayInitRequest {
	private final String appKey;

	private LevelPlayInitRequest(String appKey) {
		this.appKey = appKey;
	}

	public String getAppKey() {
		return appKey;
	}

	public static final class Builder {
		private final String appKey;

		public Builder(String appKey) {
			this.appKey = appKey;
		}

		/**
		 * Ignores the user id, which the SDK's request keeps.
		 */
		public Builder withUserId(String userId) {
			return this;
		}

		public LevelPlayInitRequest build() {
			return new LevelPlayInitRequest(appKey);
		}
	}
}
