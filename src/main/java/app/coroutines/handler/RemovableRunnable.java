package app.coroutines.handler;

import z9.k0_2;
import z9.t1_2;

/**
 * Disposing removes the pending task from handler.target's callbacks.
 */
public final class RemovableRunnable implements k0_2 {
	public final HandlerWrapper handler;
	public final t1_2 runnable;

	public RemovableRunnable(HandlerWrapper handlerWrapper, t1_2 task) {
		this.handler = handlerWrapper;
		this.runnable = task;
	}

	@Override // z9.k0_2
	public final void a() {
		this.handler.target.removeCallbacks(this.runnable);
	}
}
