/*
 * DisposableHandle that, when disposed, calls removeCallbacks on the wrapper's target with the
 * stored runnable. This takes the runnable off the queue if it is still pending.
 */
package app.coroutines.handler;

import kotlinx.coroutines.DisposableHandle;

public final class RemovableRunnable implements DisposableHandle {
	public final HandlerWrapper handler;
	public final Runnable runnable;

	public RemovableRunnable(HandlerWrapper handlerWrapper, Runnable task) {
		this.handler = handlerWrapper;
		this.runnable = task;
	}

	@Override // z9.k0_2
	public final void dispose() {
		this.handler.target.removeCallbacks(this.runnable);
	}
}
