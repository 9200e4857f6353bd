// Stand-in for Google Mobile Ads' com.google.android.gms.ads.LoadAdError (not served by any registry here).
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
	public LoadAdError(int code, String message, String domain) {
		super(code, message, domain);
	}
}
