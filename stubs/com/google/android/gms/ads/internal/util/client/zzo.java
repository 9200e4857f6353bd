// Stand-in for the Google Mobile Ads SDK's internal logger com.google.android.gms.ads.internal.util.client.zzo (not
// served by any registry here): only the member that the library copy in app/ads/banner/TaggedHolder.kt reaches.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class zzo {
	private zzo() {}

	public static void zzh(String message, Throwable error) {
		Log.e("Ads", message, error);
	}
}
