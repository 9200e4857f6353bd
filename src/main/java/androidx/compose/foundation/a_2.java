/*
 * Builds background and clickable modifiers by handing them to ModifierCalls. b chooses how an
 * indication is attached, and the result is always chained after the modifier passed in.
 * Node-factory indications and null go straight into clickable. Any other indication is also
 * passed to clickable when there is no interaction source.
 */
package androidx.compose.foundation;

import a1.n_2;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

import androidx.compose.ui.graphics.Shape;

import androidx.compose.ui.semantics.Role;

import androidx.compose.foundation.interaction.MutableInteractionSource;


public abstract class a_2 {

	public static final Modifier a(Modifier modifier, long j, Shape shape) {
		return ModifierCalls.background(modifier, j, shape);
	}

	/**
	 * Example: with i = 3, the call yields a clickable with z = true and no str, whatever values
	 * were passed for them.
	 */
	public static Modifier c(int i, Modifier modifier, String str, Function0 successCallback, boolean z) {
		// Bit 0 and bit 1 of i select the defaults for z and str.
		if ((i & 1) != 0) {
			z = true;
		}
		boolean z2 = z;
		if ((i & 2) != 0) {
			str = null;
		}
		return ModifierCalls.clickable(modifier, z2, str, successCallback);
	}

	public static final Modifier b(Modifier modifier, MutableInteractionSource interactionSource, Indication indication, boolean z, String str, Role role, Function0 successCallback) {
		Modifier clickableElement;
		if (indication instanceof IndicationNodeFactory) {
			clickableElement = ModifierCalls.clickable(n_2.a, interactionSource, indication, z, str, role, successCallback);
		} else {
			if (indication == null) {
				clickableElement = ModifierCalls.clickable(n_2.a, interactionSource, null, z, str, role, successCallback);
			} else if (interactionSource != null) {
				// An indication that is not a node factory but has an interaction source is
				// applied by d_2.a ahead of a clickable that gets no indication.
				clickableElement = d_2.a(interactionSource, indication).then(ModifierCalls.clickable(n_2.a, interactionSource, null, z, str, role, successCallback));
			} else {
				clickableElement = ModifierCalls.clickable(n_2.a, null, indication, z, str, role, successCallback);
			}
		}
		return modifier.then(clickableElement);
	}
}
