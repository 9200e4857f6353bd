/*
 * Holds ComposeUiNode's node factory and four property setters in static fields. They are read
 * once, when the class initializes, so Java callers reuse the same function instances on every
 * node emission.
 */
package z1;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** ComposeUiNode's factory and setters: b Constructor, c SetModifier, d SetResolvedCompositionLocals, e SetMeasurePolicy, f SetCompositeKeyHash. */
public final class i_2 {
    private i_2() {}

    public static final Function0<?> b = ComposeUiNode.Companion.getConstructor();
    public static final Function2<?, ?, Unit> c = ComposeUiNode.Companion.getSetModifier();
    public static final Function2<?, ?, Unit> d = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<?, ?, Unit> e = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<?, ?, Unit> f = ComposeUiNode.Companion.getSetCompositeKeyHash();
}
