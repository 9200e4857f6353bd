package remote;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.appset.zzm;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The App Set call (play-services-appset's zzm): asks the bound service for the app set id and completes the task
 * with it. The served call keeps its owner only for the callback, which does not read it.
 */
@SuppressWarnings("rawtypes")
public final class FloatInterpolator implements RemoteCall<Object, TaskCompletionSource> {
	public final Object owner;

	public FloatInterpolator(Object owner) {
		this.owner = owner;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void accept(Object client, TaskCompletionSource source) throws android.os.RemoteException {
		RemoteCall<Object, TaskCompletionSource> call;
		try {
			// The served constructor is hidden from javac (synthetic), so it is reached by reflection.
			call = (RemoteCall<Object, TaskCompletionSource>) zzm.class.getConstructors()[0].newInstance((Object) null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("App Set call unavailable", e);
		}
		call.accept(client, source);
	}
}
