/*
 * Banner state: ad starts null and visible starts false, while dirty is a plain field, not
 * snapshot state.
 */
package app.ads.banner;

import androidx.compose.runtime.MutableState;
import o0.x_2;

public final class AdState {
	public final MutableState<Object> ad = x_2.t(null);
	public final MutableState<Object> visible = x_2.t(Boolean.FALSE);
	public boolean dirty;
}
