// Stand-in for the Google Mobile Ads SDK's obfuscated internal class com.google.android.gms.internal.ads.kd (not served by any registry here): only the
// members that the library copy in app/ads/banner/TaggedHolder.kt reaches.
package com.google.android.gms.internal.ads;

/** The SDK's hash encoder; P0 turns a hash into bytes. */
public final class kd {
	private final int size;

	public kd(int size) {
		this.size = size;
	}

	public byte[] P0(long hash) {
		byte[] out = new byte[size];
		for (int i = 0; i < size; i++) {
			out[i] = (byte) (hash >>> (8 * i));
		}
		return out;
	}
}
