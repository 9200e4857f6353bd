// Stand-in for the Google Mobile Ads SDK's obfuscated internal class com.google.android.gms.internal.ads.t8 (not served by any registry here): only the
// members that the library copy in app/ads/banner/TaggedHolder.kt reaches.
package com.google.android.gms.internal.ads;

/** A SDK ping task: attempts, state, url and time. */
public final class t8 implements Runnable {
	public final Object attempts;
	public final int state;
	public final String url;
	public final long timestamp;

	public t8(Object attempts, int state, String url, long timestamp) {
		this.attempts = attempts;
		this.state = state;
		this.url = url;
		this.timestamp = timestamp;
	}

	@Override
	public void run() {}
}
