// Stand-in for Unity LevelPlay's com.unity3d.mediation.LevelPlayConfiguration (not served by any registry here).
package com.unity3d.mediation;

public final class LevelPlayConfiguration {
	private final String appKey;

	public LevelPlayConfiguration(String appKey) {
		this.appKey = appKey;
	}

	@Override
	public String toString() {
		return "LevelPlayConfiguration(appKey=" + appKey + ")";
	}
}
