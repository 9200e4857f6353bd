// Stand-in for the Google Mobile Ads SDK's obfuscated internal class com.google.android.gms.internal.ads.po0 (not served by any registry here): only the
// members that the library copy in app/ads/banner/TaggedHolder.kt reaches.
package com.google.android.gms.internal.ads;

import java.util.PriorityQueue;

/** The SDK's rolling-hash helpers. */
public final class po0 {
	private static final long MOD = 1073807359L;

	private po0() {}

	/** Keeps at most maxSize hashes in the queue. */
	public static void H(int maxSize, long hash, String words, int count, PriorityQueue<ld> queue) {
		queue.add(new ld(hash));
		while (queue.size() > maxSize) {
			queue.poll();
		}
	}

	/** The hash of the first count words. */
	public static long L(String[] words, int count) {
		long hash = 0;
		for (int i = 0; i < count; i++) {
			hash = ((oo0.d(words[i]) + 2147483647L) % MOD + hash * 16785407L % MOD) % MOD;
		}
		return hash;
	}

	/** count words from start, joined by spaces. */
	public static String u(String[] words, int start, int count) {
		StringBuilder builder = new StringBuilder();
		for (int i = start; i < start + count && i < words.length; i++) {
			if (builder.length() > 0) builder.append(' ');
			builder.append(words[i]);
		}
		return builder.toString();
	}

	/** base to the power exponent, mod the hash modulus. */
	public static long d(int exponent, long base) {
		long result = 1;
		for (int i = 0; i < exponent; i++) {
			result = result * base % MOD;
		}
		return result;
	}
}
