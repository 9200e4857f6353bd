// Stand-in switch shared by the ad SDK stand-ins in stubs/ (Google Mobile Ads, Unity LevelPlay): not part of any SDK.
package standin;

import android.os.Handler;
import android.os.Looper;

/**
 * Whether the stand-in ad networks fill. Only a test's own call changes it: {@code setFill(false)} makes every
 * load fail with "No fill". Callbacks run on the main looper after {@link #DELAY_MS}, as an SDK's would.
 */
public final class AdsStandIn {
	public static final long DELAY_MS = 100L;
	private static volatile boolean fill = true;
	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	private AdsStandIn() {}

	public static boolean fills() {
		return fill;
	}

	public static void setFill(boolean fills) {
		fill = fills;
	}

	public static void post(Runnable callback) {
		MAIN.postDelayed(callback, DELAY_MS);
	}
}
