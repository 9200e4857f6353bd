// Stand-in for an obfuscated AppLovin SDK class, com.applovin.impl.sdk.i (not served by any registry here): only the
// members that the library kind 2 of app/ads/banner/DelayedAction.kt calls.
package com.applovin.impl.sdk;

public class i_2 {
	public static void b(a_2 listener, int value) {}

	public static class a_2 {}
}
