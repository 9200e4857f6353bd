// Stand-in for the Google Mobile Ads SDK's obfuscated internal class com.google.android.gms.internal.ads.b0_2 (not served by any registry here): only the
// members that the library copy in app/ads/banner/TaggedHolder.kt reaches.
package com.google.android.gms.internal.ads;

/** The SDK's extractor input; e reads length bytes into target at offset. */
public interface b0_2 {
	boolean e(byte[] target, int offset, int length, boolean allowEndOfInput) throws java.io.IOException;
}
