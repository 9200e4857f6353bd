package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Play services' TaskApiCall as the compiled App Set copy builds it: first as the builder (features a, auto-resolve
 * b, method key c, remote call d), then as the call made from it, which runs d.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class j_2 extends TaskApiCall {
	public Feature[] a;
	public boolean b = true;
	public int c;
	public RemoteCall d;

	public j_2() {
		super();
	}

	public j_2(j_2 builder, Feature[] features, boolean autoResolve, int methodKey) {
		super(features, autoResolve, methodKey);
		this.d = builder.d;
	}

	@Override
	protected void doExecute(com.google.android.gms.common.api.Api.AnyClient client, TaskCompletionSource source)
			throws android.os.RemoteException {
		d.accept(client, source);
	}
}
