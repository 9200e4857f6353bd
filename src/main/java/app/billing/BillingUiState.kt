package app.billing

/**
 * The subscription state the UI reads. [pro] is set only from a server-verified entitlement.
 * Defaults describe an unconnected, non-pro state with nothing busy and no notice.
 */
data class BillingUiState(
    val connected: Boolean = false,
    /** The price shown for the subscription, or null when unknown. */
    val productLabel: String? = null,
    /** True when the subscription product and an offer were found. */
    val pricingReady: Boolean = false,
    val pro: Boolean = false,
    /** The verified entitlement's expiry, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" (UTC). */
    val expiresAt: String? = null,
    val busy: Boolean = false,
    val notice: BillingNotice? = null,
)
