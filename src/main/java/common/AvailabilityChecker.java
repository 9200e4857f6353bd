package common;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

/** Play services' availability check (GoogleApiAvailabilityLight): 0 when the given version is there. */
public final class AvailabilityChecker {
	private final GoogleApiAvailabilityLight availability = GoogleApiAvailabilityLight.getInstance();

	public int checkAvailability(Context context, int minVersion) {
		return availability.isGooglePlayServicesAvailable(context, minVersion);
	}
}
