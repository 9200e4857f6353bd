/*
 * Handles picking a style preset. It records the chosen id and name and clears the previous style,
 * error and result. It then decides how generation may begin, based on the rewarded-ad setting,
 * pro status and product availability. Depending on those, it goes straight to the generating
 * screen, asks HomeScreens to update status, or switches loading on and may bump a retry counter.
 */
package app.home

import app.ads.banner.AdState
import app.billing.BillingUiState
import app.config.AppConfig
import app.product.ProductState
import app.product.productAvailable
import app.ads.RewardAdState
import app.home.HomeScreens as HairstyleRepository
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope

internal class SelectionHandler(
    private val settings: AppConfig,
    private val state: BillingUiState,
    private val presetState: ProductState,
    private val selectedId: String,
    private val presetIdState: MutableState<Any?>,
    private val presetNameState: MutableState<Any?>,
    private val styleState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val resultState: MutableState<Any?>,
    private val scope: CoroutineScope,
    private val loader: l0.b2,
    private val loadingState: MutableState<Any?>,
    private val statusState: MutableState<Any?>,
    private val retryCounter: MutableIntState,
    private val navigator: SnapshotStateList<Any?>
) : (String, String) -> Unit {

    override fun invoke(value: String, name: String) {
        presetIdState.value = value
        presetNameState.value = name
        // These three states are cleared on every pick, before any branch runs, so nothing from an
        // earlier attempt carries into the next one.
        styleState.value = null
        errorState.value = null
        resultState.value = null
        // With rewarded ads off or a pro user, generation starts at once and the product check is
        // skipped.
        if (!settings.rewardedAdsEnabled || state.pro) {
            HairstyleRepository.pushRoute(navigator, HairstyleRoute.GENERATING)
            return
        }
        // When the product is unavailable, updateStatus is called with the scope, loader and
        // selectedId. Apart from the cleared states, nothing else changes.
        if (!presetState.productAvailable) {
            HairstyleRepository.updateStatus(scope, loader, selectedId)
            return
        }
        // Otherwise loading is switched on. Only when the ad status is ERROR does the counter go
        // up by one, for example from 2 to 3, on each such pick.
        loadingState.value = true
        if (statusState.value == RewardAdState.ERROR) {
            retryCounter.intValue = retryCounter.intValue + 1
        }
    }
}
