package gmsapi;

import com.google.android.gms.common.api.Api;

/** Api.ApiOptions.NO_OPTIONS. */
public final class NoApiOptions {
	public static final Api.ApiOptions.NoOptions INSTANCE = Api.ApiOptions.NO_OPTIONS;

	private NoApiOptions() {}
}
