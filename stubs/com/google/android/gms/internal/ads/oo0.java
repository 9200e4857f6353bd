// Stand-in for the Google Mobile Ads SDK's obfuscated internal class com.google.android.gms.internal.ads.oo0 (not served by any registry here): only the
// members that the library copy in app/ads/banner/TaggedHolder.kt reaches.
package com.google.android.gms.internal.ads;

/** The SDK's word helpers: E splits a line into words, d hashes one word. */
public final class oo0 {
	private oo0() {}

	public static String[] E(String line, boolean keepCase) {
		String trimmed = line.trim();
		return trimmed.isEmpty() ? new String[0] : trimmed.split("\\s+");
	}

	public static int d(String word) {
		return word.hashCode();
	}
}
