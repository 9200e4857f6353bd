// Stand-in for an obfuscated AppLovin SDK class, com.applovin.impl.adview.a (not served by any registry here): only
// the member that the library kind 1 of app/ads/banner/DelayedAction.kt calls.
package com.applovin.impl.adview;

public class a_2 {
	public static void r(a_2 view, int value) {}
}
