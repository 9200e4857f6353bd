// Stand-in for the Google Mobile Ads SDK's obfuscated internal class com.google.android.gms.internal.ads.h9_2 (not served by any registry here): only the
// members that the library copy in app/ads/banner/TaggedHolder.kt reaches.
package com.google.android.gms.internal.ads;

/** The SDK holder of an impression counter, b. */
public final class h9_2 {
	private final k9_2 counter = new k9_2();

	public Object b() {
		return counter;
	}
}
