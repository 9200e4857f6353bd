package gmsapi;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/** Play services' ApiException: a failed API call with its Status. */
public final class ApiStatusException extends ApiException {
	public ApiStatusException(Status status) {
		super(status);
	}
}
