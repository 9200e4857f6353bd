/*
 * Builds the App Set service client for a Play services Api by opening the declared five-argument
 * constructor of the library class zzd and calling it with the context, looper, settings and both
 * listeners. The options argument is not passed on. Reflective failures, such as a missing class
 * or constructor or the constructor itself throwing, become an IllegalStateException that keeps
 * the cause.
 */
package client;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

import java.lang.reflect.Constructor;

/**
 * The App Set API's client builder (play-services-appset's zzn): builds the served App Set service client, zzd,
 * whose constructor the served library keeps protected.
 */
public final class ApiClientBuilder extends Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions> {
	public final int kind;

	public ApiClientBuilder(int kind) {
		this.kind = kind;
	}

	@Override
	public Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions.NoOptions options,
			ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
		try {
			// These parameter types must match the constructor exactly and in this order, or
			// getDeclaredConstructor throws NoSuchMethodException.
			Constructor<?> constructor = Class.forName("com.google.android.gms.internal.appset.zzd").getDeclaredConstructor(
					Context.class, Looper.class, ClientSettings.class, ConnectionCallbacks.class, OnConnectionFailedListener.class);
			constructor.setAccessible(true);
			return (Api.Client) constructor.newInstance(context, looper, settings, callbacks, listener);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("App Set client unavailable", e);
		}
	}
}
