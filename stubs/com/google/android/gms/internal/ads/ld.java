// Stand-in for the Google Mobile Ads SDK's obfuscated internal class com.google.android.gms.internal.ads.ld (not served by any registry here): only the
// members that the library copy in app/ads/banner/TaggedHolder.kt reaches.
package com.google.android.gms.internal.ads;

/** A hash queued by the SDK's hash manager; b is the hash. */
public final class ld {
	public final long b;

	public ld(long hash) {
		this.b = hash;
	}
}
