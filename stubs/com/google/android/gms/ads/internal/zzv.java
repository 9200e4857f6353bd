// Stand-in for the Google Mobile Ads SDK's internal com.google.android.gms.ads.internal.zzv (not served by any
// registry here): only the members that the library copy in app/ads/banner/TaggedHolder.kt reaches.
package com.google.android.gms.ads.internal;

import android.util.Log;

public final class zzv {
	private static final Reporter REPORTER = new Reporter();

	private zzv() {}

	/** The SDK's exception reporter. */
	public static Reporter zzp() {
		return REPORTER;
	}

	/** The SDK's clock. */
	public static Object zzC() {
		return null;
	}

	public static final class Reporter {
		public void h(String tag, Throwable error) {
			Log.w("Ads", tag, error);
		}
	}
}
