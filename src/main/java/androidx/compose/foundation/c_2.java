package androidx.compose.foundation;

import a1.n_2;
import a1.q_2;

import z.j_2;

public abstract class c_2 {

	static {
		new FocusableKt$FocusableInNonTouchModeElement$1();
	}

	/**
	 * When z is false, n_2.a is appended in place of a FocusableElement.
	 */
	public static final q_2 a(q_2 modifier, boolean z, j_2 interactionSource) {
		return modifier.f(z ? new FocusableElement(interactionSource) : n_2.a);
	}
}
