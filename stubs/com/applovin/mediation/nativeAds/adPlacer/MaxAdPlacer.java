// Stand-in for AppLovin's com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer (not served by any registry here):
// only the member that the library kind 3 of app/ads/banner/DelayedAction.kt calls.
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
	public static void a(MaxAdPlacer placer, int position) {}
}
