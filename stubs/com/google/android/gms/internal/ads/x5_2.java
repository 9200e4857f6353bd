// Stand-in for the Google Mobile Ads SDK's obfuscated internal class com.google.android.gms.internal.ads.x5_2 (not served by any registry here): only the
// members that the library copy in app/ads/banner/TaggedHolder.kt reaches.
package com.google.android.gms.internal.ads;

import java.util.Comparator;

/** The SDK's comparator of queued hashes. */
public final class x5_2 implements Comparator<ld> {
	private final int kind;

	public x5_2(int kind) {
		this.kind = kind;
	}

	@Override
	public int compare(ld first, ld second) {
		return Long.compare(first.b, second.b);
	}
}
