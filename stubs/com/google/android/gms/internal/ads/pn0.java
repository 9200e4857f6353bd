// Stand-in for the Google Mobile Ads SDK's obfuscated internal class com.google.android.gms.internal.ads.pn0 (not served by any registry here): only the
// members that the library copy in app/ads/banner/TaggedHolder.kt reaches.
package com.google.android.gms.internal.ads;

/** The SDK's url pinger: its ad request (a), attempts (b), sender (c), attribution manager (d) and tag (e). */
public final class pn0 {
	public final Request a = new Request();
	public final Attempts b = new Attempts();
	public final Sender c = new Sender();
	public final Attribution d = new Attribution();
	public final Object e = null;

	public static final class Request {
		public boolean i0;
		public Object x0;
	}

	public static final class Attempts {
		public Object b;
	}

	public static final class Sender {
		public void b(String url, Object request, Object tag) {}
	}

	public static final class Attribution {
		public final Poster a = new Poster();
	}

	public static final class Poster {
		public void b(Runnable task) {
			task.run();
		}
	}
}
