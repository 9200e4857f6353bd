/*
 * Handles two session events over shared state holders. Kind 0 takes a Boolean confirmation. When
 * a draft exists, it copies the draft into sessionState and opens HomeRoute.EDITOR, then always
 * clears the draft. Any other kind stores a session id as the draft, passes false to
 * HomeScreens.setFlag and opens HomeRoute.GENERATING.
 */
package app.home

import androidx.compose.runtime.snapshots.SnapshotStateList

class SessionCallback(
    val draftState: o0.b1_2,
    val sessionState: o0.b1_2,
    val onNavigate: SnapshotStateList<Any?>,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any {
        when (kind) {
            0 -> {
                val confirmed = o as Boolean
                val draft = draftState
                if (confirmed && (draft.value as String?) != null) {
                    val value = draft.value as String?
                    sessionState.value = value
                    HomeScreens.navigateTo(onNavigate, HomeRoute.EDITOR)
                }
                draft.value = null
                return Unit
            }
            else -> {
                val sessionId = o as String
                draftState.value = sessionId
                HomeScreens.setFlag(sessionState, false)
                HomeScreens.navigateTo(onNavigate, HomeRoute.GENERATING)
                return Unit
            }
        }
    }
}
