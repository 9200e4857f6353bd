// Stand-in for Unity LevelPlay's com.unity3d.mediation.LevelPlayAdInfo (not served by any registry here).
package com.unity3d.mediation;

public final class LevelPlayAdInfo {
	private final String adUnitId;
	private final String adFormat;

	public LevelPlayAdInfo(String adUnitId, String adFormat) {
		this.adUnitId = adUnitId;
		this.adFormat = adFormat;
	}

	@Override
	public String toString() {
		return "LevelPlayAdInfo(adUnitId=" + adUnitId + ", adFormat=" + adFormat + ")";
	}
}
