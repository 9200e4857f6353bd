package app.history.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.lythe.newyouai.website.R
import o0.emit

/**
 * The bodies of the history screen's shared composable lambdas (ComposableSingletons): the delete
 * dialog's button labels. What the other three drew is not in the tree and nothing composes them;
 * they draw nothing.
 */
class ComposableBodies private constructor(private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val label = when (kind) {
            0 -> R.string.delete
            1 -> R.string.cancel
            else -> return Unit
        }
        (composer as Composer).emit { Text(stringResource(label)) }
        return Unit
    }

    companion object {
        /** The delete dialog's confirm label. */
        @JvmField
        val titleOnly = ComposableBodies(0)

        /** The delete dialog's dismiss label. */
        @JvmField
        val textField = ComposableBodies(1)

        @JvmField
        val deleteMessage = ComposableBodies(2)

        @JvmField
        val editor = ComposableBodies(3)

        @JvmField
        val confirm = ComposableBodies(4)
    }
}
