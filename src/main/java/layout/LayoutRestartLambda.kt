/*
 * Keeps the arguments and changed flags of one AppUtils.canvas call so the composer can rerun that
 * call when its restart scope is invalidated; kind selects which call invoke replays.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")
package layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.util.AppUtils

/** Restart lambda of AppUtils.canvas (kind 14 of its merged class). */
class LayoutRestartLambda(
    private val changed: Int,
    private val kind: Int,
    private val modifier: Any?,
    private val onDraw: Any?,
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, flags: Any?): Any? {
        when (kind) {
            // Bit 0 is set on the saved flags, which then pass through updateChangedFlags before
            // the rerun.
            14 -> AppUtils.canvas(
                updateChangedFlags(changed or 1), modifier as androidx.compose.ui.Modifier, composer as Composer,
                onDraw as (Any?) -> Any?,
            )
            else -> throw IllegalStateException("kind $kind")
        }
        return Unit
    }
}
