package androidx.compose.foundation;

import a1.n_2;
import a1.q_2;

import f0.u1_2;

import h1.i0_2;

import h2.h_2;

import w.r0_2;
import w.w0_2;

import z.j_2;

public abstract class a_2 {

	/**
	 * Appends a BackgroundElement with colour j and the given shape.
	 */
	public static final q_2 a(q_2 modifier, long j, i0_2 shape) {
		return modifier.f(new BackgroundElement(j, shape));
	}

	/**
	 * A default applies only when its bit is set. For example, i = 3 forces z to true and str to
	 * null.
	 */
	public static q_2 c(int i, q_2 modifier, String str, o9.a_2 successCallback, boolean z) {
		// Bit 0 and bit 1 of i select the defaults for z and str.
		if ((i & 1) != 0) {
			z = true;
		}
		boolean z2 = z;
		if ((i & 2) != 0) {
			str = null;
		}
		return a1.a_2.a(modifier, new u1_2(str, z2, successCallback));
	}

	public static final q_2 b(q_2 modifier, j_2 interactionSource, r0_2 indication, boolean z, String str, h_2 role, o9.a_2 successCallback) {
		q_2 clickableElement;
		// A w0_2 indication goes straight into ClickableElement, and a null one gives a
		// ClickableElement without one.
		if (indication instanceof w0_2) {
			clickableElement = new ClickableElement(interactionSource, (w0_2) indication, z, str, role, successCallback);
		} else {
			if (indication == null) {
				clickableElement = new ClickableElement(interactionSource, null, z, str, role, successCallback);
			} else if (interactionSource != null) {
				clickableElement = d_2.a(interactionSource, indication).f(new ClickableElement(interactionSource, null, z, str, role, successCallback));
			} else {
				// With no interaction source, the composed b_2 modifier is used instead.
				clickableElement = a1.a_2.a(n_2.a, new b_2(indication, z, str, role, successCallback));
			}
		}
		return modifier.f(clickableElement);
	}
}
