package androidx.compose.foundation;

import a1.n_2;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.interaction.MutableInteractionSource;

public abstract class c_2 {

	static {
		// FocusableKt builds its FocusableInNonTouchModeElement in its own static block.
	}

	/**
	 * When z is false, n_2.a is appended in place of a FocusableElement.
	 */
	public static final Modifier a(Modifier modifier, boolean z, MutableInteractionSource interactionSource) {
		return modifier.then(z ? new FocusableElement(interactionSource) : n_2.a);
	}
}
