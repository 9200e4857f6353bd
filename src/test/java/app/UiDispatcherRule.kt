package app

import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.rules.ExternalResource

/**
 * Compose's AndroidUiDispatcher.Main lives for the whole sandbox, while Robolectric empties the
 * main looper and the Choreographer's callbacks between tests. A dispatch that was pending when a
 * test ended (such as the global snapshot manager's, which sends apply notifications) is dropped,
 * yet the dispatcher's flags still say it is scheduled: it never posts again, snapshot changes stay
 * pending and Compose never gets idle. This clears the flags and dispatches once, which runs what
 * was queued. Put it outside the activity rule.
 */
class UiDispatcherRule : ExternalResource() {
    override fun before() = resetUiDispatcher()

    companion object {
        fun resetUiDispatcher() {
            val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
            for (name in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
                AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.setBoolean(dispatcher, false)
            }
            dispatcher.dispatch(EmptyCoroutineContext) {}
        }
    }
}
