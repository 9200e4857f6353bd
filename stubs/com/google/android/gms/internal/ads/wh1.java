// Stand-in for the Google Mobile Ads SDK's obfuscated internal class com.google.android.gms.internal.ads.wh1 (not served by any registry here): only the
// members that the library copy in app/ads/banner/TaggedHolder.kt reaches.
package com.google.android.gms.internal.ads;

/** The SDK's future callback: failure, then success with the value. */
public interface wh1<T> {
	void zza(Throwable throwable);

	void zzb(T value);
}
