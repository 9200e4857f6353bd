// Stand-in for Unity LevelPlay's com.unity3d.mediation.LevelPlay (not served by any registry here).
// init() always succeeds, on the main looper.
package com.unity3d.mediation;

import android.content.Context;

import java.util.List;

import standin.AdsStandIn;

public final class LevelPlay {
	private LevelPlay() {}

	public static void init(Context context, LevelPlayInitRequest request, LevelPlayInitListener listener) {
		AdsStandIn.post(() -> listener.onInitSuccess(new LevelPlayConfiguration(request.getAppKey())));
	}

	private static volatile String dynamicUserId;

	/** The dynamic user id that the rewarded callback carries. */
	public static String dynamicUserId() {
		return dynamicUserId;
	}

	public static boolean setDynamicUserId(String userId) {
		dynamicUserId = userId;
		return true;
	}

	public static void setMetaData(String key, String value) {}

	public static void setMetaData(String key, List<String> values) {}
}
