/*
 * Exposes the LocalIndication composition local as a static field and turns an indication plus an
 * interaction source into a modifier.
 */
package androidx.compose.foundation;

import a1.n_2;
import androidx.compose.ui.Modifier;


import androidx.compose.runtime.StaticProvidableCompositionLocal;

import androidx.compose.foundation.interaction.MutableInteractionSource;


public abstract class d_2 {
	public static final StaticProvidableCompositionLocal a;

	static {
		a = (StaticProvidableCompositionLocal) IndicationKt.getLocalIndication();
	}

	/**
	 * Null gives back n_2.a unchanged, node factories become an IndicationModifierElement, and any
	 * other indication goes through IndicationKt.indication.
	 */
	public static final Modifier a(MutableInteractionSource interactionSource, Indication indication) {
		Modifier modifier;
		Modifier modifier2 = n_2.a;
		if (indication == null) {
			return modifier2;
		}
		if (indication instanceof IndicationNodeFactory) {
			modifier = new IndicationModifierElement(interactionSource, (IndicationNodeFactory) indication);
		} else {
			modifier = IndicationKt.indication(modifier2, interactionSource, indication);
		}
		return modifier;
	}
}
