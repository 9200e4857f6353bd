/*
 * Polls the reward server for this session's status once a second, up to 30 times, and settles the
 * result through shared Compose state. A presentable session is handed to the callback held in
 * stateHolder. A declined or expired session, or running out of tries, sets errorState to ERROR
 * and clears loadingFlag.
 */
package app.ads

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.billing2.FetchRewardSessionJob
import app.billing2.RewardApiClient
import app.billing2.RewardSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

@Suppress("FunctionNaming")
internal class AdLoadRetryCoroutine(
    private val loader: RewardApiClient,
    private val request: RewardSession,
    private val stateHolder: State<(String) -> Unit>,
    private val errorState: MutableState<RewardAdState>,
    private val loadingFlag: MutableState<Boolean>,
) {
    suspend fun run() {
        // Thirty tries with a one-second pause after each unsettled result give about 30 seconds,
        // plus request time, before giving up.
        repeat(30) {
            // A thrown fetch is caught and only costs one try.
            val attempt = runCatching {
                loader.fetchRewardSession(request.id)
            }
            if (attempt.isSuccess) {
                val status = attempt.getOrThrow()
                when (status.status.toRewardSessionStatus()) {
                    RewardSessionStatus.Presentable -> {
                        stateHolder.value(status.id)
                        return
                    }
                    RewardSessionStatus.Declined, RewardSessionStatus.Expired -> {
                        errorState.value = RewardAdState.ERROR
                        loadingFlag.value = false
                        return
                    }
                    RewardSessionStatus.Unknown -> {}
                }
            }
            delay(1000)
        }
        errorState.value = RewardAdState.ERROR
        loadingFlag.value = false
    }
}
