package androidx.compose.foundation;

import a1.n_2;
import a1.q_2;

import f0.r1_2;

import o0.w2_2;

import w.r0_2;
import w.t0_2;
import w.w0_2;

import z.j_2;

public abstract class d_2 {
	public static final w2_2 a;

	static {
		a = new w2_2(t0_2.f);
	}

	/**
	 * A null indication returns n_2.a unchanged. A w0_2 gets an IndicationModifierElement, and any
	 * other indication gets a composed r1_2 modifier.
	 */
	public static final q_2 a(j_2 interactionSource, r0_2 indication) {
		q_2 modifier;
		n_2 modifier2 = n_2.a;
		if (indication == null) {
			return modifier2;
		}
		if (indication instanceof w0_2) {
			modifier = new IndicationModifierElement(interactionSource, (w0_2) indication);
		} else {
			modifier = a1.a_2.a(modifier2, new r1_2(2, indication, interactionSource));
		}
		return modifier;
	}
}
