/*
 * Publishes ComposeUiNode's node constructor and its four setters as static fields, so Java code
 * can create a layout node and set its measure policy, composition locals, composite key hash and
 * modifier.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")
package node

import androidx.compose.ui.node.ComposeUiNode

/** ComposeUiNode's factory and property setters. */
object NodeSetters {
    @JvmField
    val nodeFactory: () -> ComposeUiNode = ComposeUiNode.Constructor

    @JvmField
    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy

    @JvmField
    val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals

    @JvmField
    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash

    @JvmField
    val setModifier = ComposeUiNode.SetModifier
}
