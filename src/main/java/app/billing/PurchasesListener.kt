/*
 * Receives a purchases query result: on an OK response the purchases go to the view model,
 * otherwise the busy flag is cleared and the unavailable notice is shown only when showUnavailable
 * is set.
 */
package app.billing

import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

internal class PurchasesListener(
    private val viewModel: BillingViewModel,
    private val showUnavailable: Boolean,
) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(result: BillingResult, purchases: MutableList<Purchase>) {
        Log.i("NewYouBilling", "purchases code=${result.responseCode} message=${result.debugMessage} count=${purchases.size}")
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            viewModel.handlePurchases(purchases, showUnavailable)
            return
        }
        // Any non-OK code ends the busy state; with showUnavailable false any existing notice is
        // cleared rather than kept.
        viewModel.state = (
            viewModel.state.copy(
                busy = false,
                notice = if (showUnavailable) BillingNotice.UNAVAILABLE else null,
            )
        )
    }
}
