// Stand-in for the Google Mobile Ads SDK's obfuscated internal class com.google.android.gms.internal.ads.ne0 (not served by any registry here): only the
// members that the library copy in app/ads/banner/TaggedHolder.kt reaches.
package com.google.android.gms.internal.ads;

/** The SDK's byte buffer; a is its backing array. */
public final class ne0 {
	public final byte[] a;

	public ne0(int size) {
		this.a = new byte[size];
	}
}
