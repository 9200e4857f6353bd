// Stand-in for Unity LevelPlay's com.unity3d.mediation.LevelPlayAdError (not served by any registry here).
package com.unity3d.mediation;

/**
 * Unlike the SDK's class, offers no getters; only toString shows the fields.
 */
public final class LevelPlayAdError {
	public static final int ERROR_CODE_NO_FILL = 509;
	private final String adUnitId;
	private final int errorCode;
	private final String errorMessage;

	public LevelPlayAdError(String adUnitId, int errorCode, String errorMessage) {
		this.adUnitId = adUnitId;
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}

	@Override
	public String toString() {
		return "LevelPlayAdError(adUnitId=" + adUnitId + ", errorCode=" + errorCode + ", errorMessage=" + errorMessage + ")";
	}
}
