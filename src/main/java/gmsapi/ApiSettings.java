package gmsapi;

import com.google.android.gms.common.api.GoogleApi;

/** GoogleApi.Settings.DEFAULT_SETTINGS. */
public final class ApiSettings {
	public static final GoogleApi.Settings DEFAULT = GoogleApi.Settings.DEFAULT_SETTINGS;

	private ApiSettings() {}
}
