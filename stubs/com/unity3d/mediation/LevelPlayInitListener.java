// Stand-in for Unity LevelPlay's com.unity3d.mediation.LevelPlayInitListener (not served by any registry here).
package com.unity3d.mediation;

public interface LevelPlayInitListener {
	void onInitFailed(LevelPlayInitError error);

	void onInitSuccess(LevelPlayConfiguration configuration);
}
