package app.ads.banner;

import o0.i0_2;

/**
 * Implements i0_2 with an a() that does no work, so disposing it has no effect; classId is only
 * stored.
 */
public final class NoOpDisposable implements i0_2 {
	public final int classId;

	public NoOpDisposable(int i) {
		this.classId = i;
	}

	private final void clearListeners() {
	}

	private final void releaseResources() {
	}

	private final void resetState() {
	}

	@Override // o0.i0_2
	public final void a() {
		// Nothing to dispose.
	}
}
