// Stand-in for Unity LevelPlay's com.unity3d.mediation.LevelPlayAdSize (not served by any registry here).
package com.unity3d.mediation;

public final class LevelPlayAdSize {
	public static final LevelPlayAdSize BANNER = new LevelPlayAdSize();

	private LevelPlayAdSize() {}
}
