package app.billing

/** A one-off message about billing for the UI to show; see [BillingViewModel.clearNotice]. */
enum class BillingNotice {
    UNAVAILABLE,
    CANCELED,
    PURCHASED,
    VERIFICATION_FAILED,
    PENDING,
}
