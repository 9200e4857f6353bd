/*
 * Immutable billing screen state; defaults mean disconnected, not Pro, idle, with no price or
 * notice.
 */
package app.billing

data class ProBillingUiState(
    val connected: Boolean = false,
    val productAvailable: Boolean = false,
    val formattedPrice: String? = null,
    val isPro: Boolean = false,
    val expiresAt: String? = null,
    val busy: Boolean = false,
    val notice: BillingNotice? = null,
)
