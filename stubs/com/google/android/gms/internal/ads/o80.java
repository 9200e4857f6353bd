// Stand-in for the Google Mobile Ads SDK's obfuscated internal class com.google.android.gms.internal.ads.o80 (not served by any registry here): only the
// members that the library copy in app/ads/banner/TaggedHolder.kt reaches.
package com.google.android.gms.internal.ads;

/** A SDK runnable that runs its task. */
public final class o80 implements Runnable {
	private final int kind;
	private final Object owner;
	private final Runnable task;

	public o80(int kind, Object owner, Runnable task) {
		this.kind = kind;
		this.owner = owner;
		this.task = task;
	}

	@Override
	public void run() {
		task.run();
	}
}
