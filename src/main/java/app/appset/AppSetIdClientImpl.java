/*
 * Exposes the app set ID lookup as a Task on top of the GoogleApi base class. A static block
 * builds one API descriptor named "AppSet.API" from a client builder and a fresh client key. Every
 * instance hands that descriptor to the superclass with no options and default settings.
 * getAppSetIdInfo first checks services availability against a fixed minimum version. On success
 * it fills a request builder with one required feature and an object wrapping this client, then
 * passes the built request to doRead; otherwise it returns a task that has already failed.
 */
package app.appset;

import android.content.Context;

import com.google.android.gms.common.api.Api;

import client.ApiClientBuilder;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.zze;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.j_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApi;

import remote.FloatInterpolator;

public final class AppSetIdClientImpl extends GoogleApi<Api.ApiOptions.NoOptions> implements AppSetIdClient {
  /**
   * Set once in the static block and shared by every instance through the constructor's call to
   * super.
   */
  public static final Api<Api.ApiOptions.NoOptions> API;
  public final Context context;
  public final GoogleApiAvailabilityLight availability;

  static {
    Api.ClientKey key = new Api.ClientKey();
    ApiClientBuilder builder = new ApiClientBuilder(3);
    API = new Api<>("AppSet.API", builder, key);
  }

  public AppSetIdClientImpl(Context context, GoogleApiAvailabilityLight availability) {
    super(context, API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
    this.context = context;
    this.availability = availability;
  }

  /**
   * Returns a task in both branches. The request runs only when the required services version is available.
   */
  @Override
  public final Task getAppSetIdInfo() {
    // Any code other than SUCCESS, such as a missing or out-of-date services install, takes the
    // failure branch.
    if (availability.isGooglePlayServicesAvailable(context, 212800000) == ConnectionResult.SUCCESS) {
      j_2 builder = new j_2();
      builder.a = new Feature[] {zze.zza};
      builder.d = new FloatInterpolator(this);
      builder.b = false;
      builder.c = 27601;
      return doRead(new j_2(builder, builder.a, builder.b, builder.c));
    } else {
      // Unavailability is delivered as a failed task with status API_NOT_CONNECTED (17), never as a thrown exception.
      return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED)));
    }
  }
}
