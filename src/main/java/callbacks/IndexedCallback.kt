@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")
package callbacks

import androidx.compose.runtime.updateChangedFlags
import app.util.AppUtils
import kotlin.coroutines.CoroutineContext

/**
 * Two lambdas merged in one class. Kind 6 is CoroutineContext.plus's fold step (the accumulated
 * context plus one element); the one-argument form is loadingCard's restart lambda.
 */
class IndexedCallback private constructor(private val kind: Int, private val changed: Int) : (Any?, Any?) -> Any? {
    constructor(unused: Byte, kind: Int) : this(kind, 0)

    constructor(changed: Int) : this(-1, changed)

    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            6 -> return (first as CoroutineContext).plus(second as CoroutineContext.Element)
            else -> AppUtils.loadingCard(updateChangedFlags(changed or 1), first as androidx.compose.runtime.Composer)
        }
        return Unit
    }
}
