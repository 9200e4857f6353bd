/*
 * Holds the Compose-observed billing state for one Play subscription product and drives it from
 * Play Billing callbacks and a server verification step. On creation it launches a server refresh
 * and connects to Play; a working connection loads the price label and checks the account's
 * existing subscriptions. Purchases from the purchase flow, a restore or the background check all
 * pass through handlePurchases, which grants pro only after the repository verifies the purchase
 * token. applyVerifiedPurchase then stores the entitlement and arms a timer that revokes pro at
 * expiry and checks again. User actions set busy first, and the result paths shown here clear it.
 */
package app.billing

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.billing2.ProEntitlement
import app.config.AppConfigLoader
import app.device.DeviceIdProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BillingViewModel(application: Application) :
    AndroidViewModel(application),
    PurchasesUpdatedListener {

    /**
     * The pending expiry timer, kept so that a new entitlement or onCleared can cancel it; null
     * while no timer is armed.
     */
    private var expiryJob: Job? = null
    /**
     * Built from the configured API base URL and this device's id; handlePurchases uses it to
     * verify purchase tokens with the server.
     */
    internal val repository = BillingRepository(
        baseUrl = AppConfigLoader.load(application).generationApiBaseUrl,
        deviceId = DeviceIdProvider(application.applicationContext).get(),
    )
    /**
     * Every change replaces the whole BillingUiState through copy, so each write starts from the
     * latest value; the internal setter lets only code in this module replace it.
     */
    var state by mutableStateOf(BillingUiState())
        internal set

    /**
     * Registering this view model as the listener makes results of launchBillingFlow arrive in
     * onPurchasesUpdated; pending one-time products and automatic reconnection are switched on at
     * build time.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(application)
        .setListener(this)
        .enablePendingPurchases(
            PendingPurchasesParams.newBuilder()
                .enableOneTimeProducts()
                .build(),
        )
        .enableAutoServiceReconnection()
        .build()

    init {
        Log.i("NewYouBilling", "initializing package=${application.packageName}")
        // The server refresh starts without waiting for the Play connection, so both run side by
        // side.
        refreshState()
        connectBilling()
    }

    override fun onCleared() {
        // Cancels any expiry timer and releases the Play connection; the client is not used after
        // this.
        expiryJob?.cancel()
        billingClient.endConnection()
    }

    private fun connectBilling() {
        // When already connected (as when the expiry timer calls back in), the same work as a
        // successful setup runs without starting a second connection.
        if (billingClient.isReady) {
            Log.i("NewYouBilling", "Play Billing already connected")
            state = state.copy(connected = true)
            // An empty callback, because only the state update that queryProductDetails makes is
            // wanted here.
            queryProductDetails { }
            queryActivePurchases(showPending = false)
            return
        }

        Log.i("NewYouBilling", "starting Play Billing connection")
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                // Only OK counts as connected; any other code leaves connected false, clears busy
                // and shows UNAVAILABLE.
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.i("NewYouBilling", "Play Billing connection is ready")
                    state = state.copy(connected = true)
                    queryProductDetails { }
                    queryActivePurchases(showPending = false)
                } else {
                    Log.w("NewYouBilling", "Play Billing setup unavailable: code=${result.responseCode} message=${result.debugMessage}")
                    state = state.copy(
                        connected = false,
                        busy = false,
                        notice = BillingNotice.UNAVAILABLE,
                    )
                }
            }

            // Clearing busy here keeps a spinner from staying up when the service drops in the
            // middle of a flow.
            override fun onBillingServiceDisconnected() {
                Log.w("NewYouBilling", "Play Billing service disconnected")
                state = state.copy(
                    connected = false,
                    busy = false,
                    notice = BillingNotice.UNAVAILABLE,
                )
            }
        })
    }

    /** The query for the "newyou_pro" subscription, which the price and the purchase both ask Play for. */
    private fun proProductParams(): QueryProductDetailsParams {
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId("newyou_pro")
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        return QueryProductDetailsParams.newBuilder()
            .setProductList(listOf(product))
            .build()
    }

    /**
     * The result is handled inside viewModelScope.launch, so state is written on the main
     * dispatcher; onDetails runs only on success with a matching product.
     */
    private fun queryProductDetails(onDetails: (ProductDetails) -> Unit) {
        val params = proProductParams()
        billingClient.queryProductDetailsAsync(params) { result, queryResult ->
            viewModelScope.launch {
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    val details = queryResult.productDetailsList.firstOrNull { it.productId == "newyou_pro" }
                    if (details == null) {
                        Log.w("NewYouBilling", "Play product query returned no matching product")
                        // With no matching product the label and pricingReady are cleared and busy
                        // is released, and onDetails is never called.
                        state = state.copy(
                            productLabel = null,
                            pricingReady = false,
                            busy = false,
                        )
                        return@launch
                    }

                    // With two offers, pricingReady becomes true and the label is the formatted
                    // price of the first pricing phase of the first offer; with no offers, the
                    // count is 0, pricingReady is false and the label is null. A blank price also
                    // becomes null. busy is left as it was on this path.
                    val offerCount = details.subscriptionOfferDetails?.size ?: 0
                    Log.i("NewYouBilling", "Play product found offers=$offerCount")
                    state = state.copy(
                        productLabel = details.subscriptionOfferDetails
                            ?.firstOrNull()
                            ?.pricingPhases
                            ?.pricingPhaseList
                            ?.firstOrNull()
                            ?.formattedPrice
                            ?.takeIf { it.isNotBlank() },
                        pricingReady = offerCount > 0,
                    )
                    onDetails(details)
                } else {
                    Log.w("NewYouBilling", "Play product query failed: code=${result.responseCode} message=${result.debugMessage}")
                    state = state.copy(
                        productLabel = null,
                        pricingReady = false,
                        busy = false,
                    )
                }
            }
        }
    }

    /**
     * Reports from the purchase flow, so showPending is true and notices are shown. OK with a null
     * list counts as empty, which clears busy and refreshes.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                handlePurchases(purchases.orEmpty(), showPending = true)
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                state = state.copy(busy = false, notice = BillingNotice.CANCELED)
            }
            else -> {
                state = state.copy(busy = false, notice = BillingNotice.UNAVAILABLE)
            }
        }
    }

    /**
     * A quiet background check used after connecting and after expiry. On failure it only logs,
     * leaving state, busy included, untouched.
     */
    private fun queryActivePurchases(showPending: Boolean) {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        billingClient.queryPurchasesAsync(params) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                // The count only feeds the log; handlePurchases does its own matching.
                val matching = purchases.count { purchase ->
                    purchase.products.contains("newyou_pro")
                }
                Log.i("NewYouBilling", "Play restore query complete matching=$matching")
                handlePurchases(purchases, showPending = showPending)
            } else {
                Log.w("NewYouBilling", "Play restore query failed: code=${result.responseCode} message=${result.debugMessage}")
            }
        }
    }

    /**
     * Only the first purchase that contains the product is used, and the rest are ignored. With
     * none, busy is cleared and the server state is reloaded instead of revoking pro here.
     */
    internal fun handlePurchases(purchases: List<Purchase>, showPending: Boolean) {
        val newYouPurchase = purchases.firstOrNull { purchase ->
            purchase.products.contains("newyou_pro")
        }
        if (newYouPurchase == null) {
            state = state.copy(busy = false)
            refreshState()
            return
        }

        when (newYouPurchase.purchaseState) {
            Purchase.PurchaseState.PURCHASED -> viewModelScope.launch {
                // Any exception from verification becomes null. Then VERIFICATION_FAILED is shown
                // only for user-facing flows, and pro is left as it was.
                val result = runCatching {
                    repository.verifySubscription(newYouPurchase.purchaseToken)
                }
                val verified = result.getOrNull()
                if (verified != null) {
                    // The server's answer decides pro: an inactive entitlement clears it, and
                    // PURCHASED is shown only when the flow is user-facing and the entitlement is
                    // active.
                    applyVerifiedPurchase(
                        verified,
                        busy = false,
                        notice = BillingNotice.PURCHASED.takeIf { showPending && verified.active },
                    )
                } else {
                    state = state.copy(
                        busy = false,
                        notice = if (showPending) BillingNotice.VERIFICATION_FAILED else null,
                    )
                }
            }

            // A pending purchase grants nothing yet; the PENDING notice appears only when
            // showPending is true.
            Purchase.PurchaseState.PENDING -> {
                state = state.copy(
                    busy = false,
                    notice = if (showPending) BillingNotice.PENDING else null,
                )
            }

            else -> state = state.copy(busy = false)
        }
    }

    /**
     * Overwrites pro and expiresAt with the server's entitlement, then rearms the expiry timer to
     * match.
     */
    internal fun applyVerifiedPurchase(
        entitlement: ProEntitlement,
        busy: Boolean,
        notice: BillingNotice?,
    ) {
        state = state.copy(
            pro = entitlement.active,
            expiresAt = entitlement.expiresAt,
            busy = busy,
            notice = notice,
        )
        scheduleExpiryCheck(entitlement)
    }

    private fun scheduleExpiryCheck(entitlement: ProEntitlement) {
        // The old timer is cancelled first so at most one is pending; an inactive entitlement
        // leaves no timer.
        expiryJob?.cancel()
        expiryJob = null
        if (!entitlement.active) return

        val expiresAt = entitlement.expiresAt
        // Only the exact UTC form with milliseconds and a trailing Z parses, and non-lenient
        // parsing rejects out-of-range fields. A null, blank or unparseable value returns with no
        // timer and pro as given. A new formatter is made on each call because SimpleDateFormat is
        // not thread-safe.
        val expiryTime = expiresAt
            ?.takeIf { it.isNotBlank() }
            ?.let { value ->
                runCatching {
                    val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
                    formatter.timeZone = TimeZone.getTimeZone("UTC")
                    formatter.isLenient = false
                    formatter.parse(value)?.time
                }.getOrNull()
            }
            ?: return

        // For example, an expiry 60000 ms after now gives a delay of 60000 ms, and the timer waits
        // 60500 ms. An expiry already past turns pro off at once, with no timer and no re-check.
        val delayMillis = expiryTime - System.currentTimeMillis()
        if (delayMillis <= 0) {
            state = state.copy(pro = false)
            return
        }

        expiryJob = viewModelScope.launch {
            // The extra 500 ms makes the re-check run after the expiry instant has passed.
            delay(delayMillis + 500)
            // The captured expiresAt must still be current; if state now holds a different expiry,
            // this timer does nothing.
            if (state.expiresAt == expiresAt) {
                state = state.copy(pro = false)
                refreshState()
                // Re-checks Play for a renewal, or reconnects first, since connectBilling queries
                // purchases once it is ready.
                if (billingClient.isReady) {
                    queryActivePurchases(showPending = false)
                } else {
                    connectBilling()
                }
            }
        }
    }

    private fun refreshState() {
        // Each call launches a fresh BillingRefreshCoroutine for this view model, and calls
        // running together are not merged.
        viewModelScope.launch { BillingRefreshCoroutine(this@BillingViewModel)() }
    }

    /**
     * Starts the Play purchase flow for the subscription's "monthly" offer (else its first). Without
     * Play billing the query fails and the notice is UNAVAILABLE; the purchase result arrives in
     * [onPurchasesUpdated] and counts only once the server has verified it.
     */
    fun purchase(activity: Activity) {
        // busy is set and any old notice is cleared before Play is asked for the product.
        state = state.copy(busy = true, notice = null)
        val params = proProductParams()
        // Prefers the "monthly" base plan, else the first offer. Without details or an offer, busy
        // is cleared with no notice. After a successful launch, busy stays true until
        // onPurchasesUpdated reports.
        val launchFlow: (ProductDetails?) -> Unit = { details ->
            val offer = details?.subscriptionOfferDetails?.firstOrNull { it.basePlanId == "monthly" }
                ?: details?.subscriptionOfferDetails?.firstOrNull()
            if (details == null || offer == null) {
                state = state.copy(busy = false)
            } else {
                val flowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(
                        listOf(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(details)
                                .setOfferToken(offer.offerToken)
                                .build(),
                        ),
                    )
                    .build()
                val result = billingClient.launchBillingFlow(activity, flowParams)
                // Only a launch that fails to start is handled here; the outcome of a started flow
                // comes through the listener.
                if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                    Log.w("NewYouBilling", "Play purchase flow not started: code=${result.responseCode}")
                    state = state.copy(busy = false, notice = BillingNotice.UNAVAILABLE)
                }
            }
        }
        // The kind only picks ProductQueryTask's merged library branches; its product-details callback serves any.
        billingClient.queryProductDetailsAsync(params, ProductQueryTask(0, this, launchFlow))
    }

    /** Asks the server for the entitlement and Play for this account's subscriptions, with notices. */
    fun restorePurchases() {
        // The server refresh and the Play query run at the same time; the Play result goes to
        // PurchasesListener with showUnavailable set to true.
        state = state.copy(busy = true, notice = null)
        refreshState()
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        billingClient.queryPurchasesAsync(params, PurchasesListener(this, showUnavailable = true))
    }

    /** Opens the Play Store's management page of this app's subscription. */
    fun manageSubscription(activity: Activity) {
        // The sku and package query parameters point the Play subscriptions page at this app's
        // product.
        val uri = Uri.parse(
            "https://play.google.com/store/account/subscriptions?sku=newyou_pro&package=${activity.packageName}",
        )
        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    /** Called by the UI once it has shown the notice. */
    fun clearNotice() {
        // Only the notice is cleared; busy and entitlement fields stay as they are.
        state = state.copy(notice = null)
    }
}
