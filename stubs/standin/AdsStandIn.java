// Stand-in switch shared by the ad SDK stand-ins in stubs/ (Google Mobile Ads, Unity LevelPlay): not part of any SDK.
package standin;

import android.os.Handler;
import android.os.Looper;

/**
 * Whether the stand-in ad networks fill, and where they send their server-to-server reward callback
 * (what an app's owner sets in the ad network's console; null sends none). Only a test's own call changes it: {@code setFill(false)} makes every
 * load fail with "No fill". Callbacks run on the main looper after {@link #DELAY_MS}, as an SDK's would.
 */
public final class AdsStandIn {
	public static final long DELAY_MS = 100L;
	private static volatile boolean fill = true;
	private static volatile String rewardCallbackBase;
	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	private AdsStandIn() {}

	public static boolean fills() {
		return fill;
	}

	public static void setFill(boolean fills) {
		fill = fills;
	}

	public static void setRewardCallbackBase(String baseUrl) {
		rewardCallbackBase = baseUrl;
	}

	/** The network's callback for a granted reward: GET base + path?name=value, off the main thread. */
	public static void sendRewardCallback(String path, String name, String value) {
		String base = rewardCallbackBase;
		if (base == null || value == null) {
			return;
		}
		new Thread(() -> {
			try {
				java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(base + path + "?" + name
						+ "=" + java.net.URLEncoder.encode(value, "UTF-8")).openConnection();
				connection.getResponseCode();
				connection.disconnect();
			} catch (java.io.IOException ignored) {
				// A callback that fails leaves the session pending, as a lost network callback would.
			}
		}, "ad-network-callback").start();
	}

	public static void post(Runnable callback) {
		MAIN.postDelayed(callback, DELAY_MS);
	}
}
