// Stand-in for the Google Mobile Ads SDK's obfuscated internal class com.google.android.gms.internal.ads.kz0 (not served by any registry here): only the
// members that the library copy in app/ads/banner/TaggedHolder.kt reaches.
package com.google.android.gms.internal.ads;

import android.media.MediaCodecInfo;

/** The SDK's media codec list: codec count, codec by index, and feature queries. */
public interface kz0 {
	boolean a(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

	boolean b(String feature, MediaCodecInfo.CodecCapabilities capabilities);

	int zza_3();

	MediaCodecInfo zzb(int index);

	boolean zze();
}
