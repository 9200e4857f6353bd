/*
 * Runs the rewarded-ad flow inside Compose. It keeps remembered state for the flow: the ready
 * state, the session, the loaded AdMob or LevelPlay ad, a verification flag and a request counter.
 * Three effects use that state: one creates a session and loads an ad, one reports each state
 * change to the caller, and one shows the ad once showing is allowed. The top-level helpers work
 * on the same state objects. reportLoadError drops any loaded ad; completeReward hands out or
 * verifies the reward; restartRewardSession invalidates pending loads and starts over.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import app.billing2.RewardApiClient
import app.billing2.RewardSession
import app.config.AppConfig
import com.google.android.gms.ads.rewarded.RewardedAd
import com.unity3d.mediation.rewarded.LevelPlayRewardedAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun RewardAdContent(
    config: AppConfig,
    isReadyToShow: Boolean,
    refreshTrigger: Int,
    onStateChanged: (RewardAdState) -> Unit,
    onRewardReady: (String) -> Unit,
    onAdCancelled: () -> Unit,
) {
    val context = LocalContext.current
    // Walks the ContextWrapper chain up to the hosting Activity, if there is one.
    val activity = remember(context) {
        var current: Context = context
        while (current !is Activity && current is ContextWrapper) {
            current = current.baseContext
        }
        current as? Activity
    }
    // Scope tied to this composable; coroutines launched from the helpers below are cancelled when
    // it leaves composition.
    val scope = rememberCoroutineScope()
    // The client is rebuilt only when the context or base URL changes, and it is given the
    // application context rather than the Activity.
    val apiClient = remember(context, config.generationApiBaseUrl) {
        RewardApiClient(context.applicationContext, config.generationApiBaseUrl)
    }
    // Wrapping the callbacks lets long-running effects call the latest lambdas without restarting
    // when the caller passes new ones.
    val currentOnStateChanged = rememberUpdatedState(onStateChanged)
    val currentOnRewardReady = rememberUpdatedState(onRewardReady)
    val currentOnAdCancelled = rememberUpdatedState(onAdCancelled)
    // Starts in PREPARING_SESSION because the first effect run always begins by creating a
    // session.
    val readyState = remember { mutableStateOf(RewardAdState.PREPARING_SESSION) }
    val sessionState = remember { mutableStateOf<RewardSession?>(null) }
    val rewardedAdState = remember { mutableStateOf<RewardedAd?>(null) }
    val levelPlayAdState = remember { mutableStateOf<LevelPlayRewardedAd?>(null) }
    val isVerifying = remember { mutableStateOf(false) }
    // Version source shared with every load callback; a callback whose captured value differs from
    // this counter is stale.
    val requestCounter = remember { mutableIntStateOf(0) }

    // Any change to these config fields or to refreshTrigger cancels the running effect and starts
    // a fresh session and ad load.
    LaunchedEffect(
        config.generationApiBaseUrl,
        config.rewardedAdProvider,
        config.rewardedAdUnitId,
        config.levelPlayAppKey,
        config.levelPlayRewardedAdUnitId,
        refreshTrigger,
        block = SessionRefreshEffect(
            refreshTrigger,
            config,
            sessionState,
            isVerifying,
            scope,
            currentOnRewardReady,
            readyState,
            apiClient,
            requestCounter,
            rewardedAdState,
            levelPlayAdState,
            activity,
        ),
    )

    // Runs again on every distinct state value, so the caller sees each transition once per
    // change.
    LaunchedEffect(readyState.value) {
        currentOnStateChanged.value(readyState.value)
    }

    // Restarts whenever readiness, the loaded ads, the session or the Activity change, so showing
    // is re-evaluated against current values.
    LaunchedEffect(
        isReadyToShow,
        readyState.value,
        rewardedAdState.value,
        levelPlayAdState.value,
        sessionState.value,
        activity,
        block = { ShowRewardedAdCoroutine(
            isReadyToShow,
            activity,
            config,
            readyState,
            sessionState,
            rewardedAdState,
            levelPlayAdState,
            currentOnAdCancelled,
            scope,
            requestCounter,
            isVerifying,
            apiClient,
            currentOnRewardReady,
        ).show() },
    )
}

/**
 * Common failure path: logs the message, with the throwable if any, then drops both ads, sets
 * ERROR and clears verification.
 */
fun reportLoadError(
    rewardedAdState: MutableState<RewardedAd?>,
    levelPlayAdState: MutableState<LevelPlayRewardedAd?>,
    readyState: MutableState<RewardAdState>,
    isVerifying: MutableState<Boolean>,
    message: String,
    error: Throwable?,
) {
    if (error == null) {
        Log.e("NewYouRewardAd", message)
    } else {
        Log.e("NewYouRewardAd", message, error)
    }
    rewardedAdState.value = null
    levelPlayAdState.value = null
    readyState.value = RewardAdState.ERROR
    isVerifying.value = false
}

/**
 * Called with the session whose ad granted the reward; onRewardReady receives that session's id.
 */
fun completeReward(
    config: AppConfig,
    scope: CoroutineScope,
    onRewardReady: State<(String) -> Unit>,
    readyState: MutableState<RewardAdState>,
    isVerifying: MutableState<Boolean>,
    apiClient: RewardApiClient,
    session: RewardSession,
) {
    // Without server-side verification the reward is handed out right away.
    if (!config.requireRewardServerVerification) {
        onRewardReady.value(session.id)
        return
    }
    // VERIFYING and isVerifying are set before the launch, so the UI reflects verification before
    // the background check starts.
    readyState.value = RewardAdState.VERIFYING
    isVerifying.value = true
    scope.launch(
        block = { AdLoadRetryCoroutine(apiClient, session, onRewardReady, readyState, isVerifying).run() }
    )
}

/**
 * Resets all ad state before loading again; the counter bump comes first so callbacks from the
 * previous request stop writing.
 */
fun restartRewardSession(
    scope: CoroutineScope,
    requestCounter: MutableIntState,
    readyState: MutableState<RewardAdState>,
    isVerifying: MutableState<Boolean>,
    rewardedAdState: MutableState<RewardedAd?>,
    levelPlayAdState: MutableState<LevelPlayRewardedAd?>,
    apiClient: RewardApiClient,
    config: AppConfig,
    sessionState: MutableState<RewardSession?>,
    activity: Activity?,
) {
    // Invalidates callbacks of any load request still in flight.
    requestCounter.intValue += 1
    readyState.value = RewardAdState.PREPARING_SESSION
    isVerifying.value = false
    // Both ad slots are cleared so a new load cannot be mixed with an ad from the previous
    // session.
    rewardedAdState.value = null
    levelPlayAdState.value = null
    scope.launch {
        runRewardSession(
            apiClient,
            config,
            readyState,
            sessionState,
            activity,
            scope,
            requestCounter,
            rewardedAdState,
            levelPlayAdState,
            isVerifying,
        )
    }
}
