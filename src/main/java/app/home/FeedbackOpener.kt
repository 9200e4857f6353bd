/*
 * Calls openFeedback with the failure log store and the four state holders captured at
 * construction, forwarding them unchanged on every invocation.
 */
package app.home

import generation.diagnostics.GenerationFailureStore as GenerationFailureLogStore
import app.settings.openFeedback

class FeedbackOpener(
    val repository: GenerationFailureLogStore,
    val feedbackState: o0.b1_2,
    val logState: o0.b1_2,
    val sendState: o0.b1_2,
    val dialogState: o0.b1_2,
) : () -> Unit {
    override fun invoke(): Unit = openFeedback(repository, feedbackState, logState, sendState, dialogState)
}
