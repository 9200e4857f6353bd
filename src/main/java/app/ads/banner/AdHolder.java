/*
 * Snapshot state read by nativeAdContent: ad holds the native ad and stays null until one is set,
 * and scroll starts at 0.
 */
package app.ads.banner;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import o0.x_2;

public final class AdHolder {
	public final MutableIntState scroll = SnapshotIntStateKt.mutableIntStateOf(0);
	public final MutableState<Object> ad = x_2.t(null);
}
