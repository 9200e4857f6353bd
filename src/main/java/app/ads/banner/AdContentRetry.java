/*
 * Restart lambda for nativeAdContent: it reruns that function for the captured holder and modifier
 * with the first argument as the Composer. Each call uses the fixed flag value 49 passed through
 * x_2.B, and both classId branches make the same call.
 */
package app.ads.banner;

import kotlin.Unit;

import o0.x_2;

import kotlin.jvm.functions.Function2;

@SuppressWarnings("rawtypes")
public final class AdContentRetry implements Function2 {
	public final int classId;
	public final androidx.compose.ui.Modifier modifier;
	public final AdHolder holder;

	public AdContentRetry(AdHolder adHolder, androidx.compose.ui.Modifier modifier, int i, int i2) {
		this.classId = i2;
		this.holder = adHolder;
		this.modifier = modifier;
	}

	@Override // Function2
	public final Object invoke(Object obj, Object obj2) {
		switch (this.classId) {
			case 0:
				NativeAdContent.nativeAdContent(this.holder, this.modifier, (androidx.compose.runtime.Composer) obj, x_2.B(49));
				return Unit.INSTANCE;
			default:
				NativeAdContent.nativeAdContent(this.holder, this.modifier, (androidx.compose.runtime.Composer) obj, x_2.B(49));
				return Unit.INSTANCE;
		}
	}
}
