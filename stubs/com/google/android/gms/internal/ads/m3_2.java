// Stand-in for the Google Mobile Ads SDK's obfuscated internal class com.google.android.gms.internal.ads.m3_2 (not served by any registry here): only the
// members that the library copy in app/ads/banner/TaggedHolder.kt reaches.
package com.google.android.gms.internal.ads;

/** A SDK report of a task value and impressions; c is its state, s() sends it (nowhere). */
public final class m3_2 {
	public final ws0 value;
	public final int impressions;
	public int c;

	public m3_2(ws0 value, int impressions) {
		this.value = value;
		this.impressions = impressions;
	}

	public void s() {}
}
