package h2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/** The semantics receiver under its shortened name. */
typealias k = SemanticsPropertyReceiver

/** Semantics properties: b sets the content description. */
object v_2 {
    @JvmStatic
    fun b(receiver: SemanticsPropertyReceiver, description: String) {
        receiver.contentDescription = description
    }
}
