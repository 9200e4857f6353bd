/*
 * Fetches the entitlement on the IO dispatcher and, when a non-null result comes back, hands it to
 * the view model with the current busy and notice values.
 */
package app.billing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BillingRefreshCoroutine(
    private val viewModel: BillingViewModel,
) {
    suspend operator fun invoke() {
        // An exception thrown by the fetch becomes null here, so a failed fetch leaves the state
        // unchanged.
        runCatching {
            withContext(Dispatchers.IO) {
                viewModel.repository.fetchEntitlement()
            }
        }.getOrNull()?.let { verified ->
            viewModel.applyVerifiedPurchase(
                verified,
                viewModel.state.busy,
                viewModel.state.notice,
            )
        }
    }
}
