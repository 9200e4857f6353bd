package gmsapi;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;

/** Play services' GoogleApi without options; executeTask(0, call) is a read, any other kind a write. */
public abstract class ApiClientBase extends GoogleApi<Api.ApiOptions.NoOptions> {
	protected ApiClientBase(Context context, Api<Api.ApiOptions.NoOptions> api, Api.ApiOptions.NoOptions options, GoogleApi.Settings settings) {
		super(context, api, options, settings);
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	protected final Task executeTask(int kind, TaskApiCall call) {
		return kind == 0 ? doRead(call) : doWrite(call);
	}
}
