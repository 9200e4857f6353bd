package app.product

import app.billing.BillingUiState

/** The billing state under the name the selection handler uses. */
typealias ProductState = BillingUiState

/** True when the subscription product and an offer were found. */
val BillingUiState.productAvailable: Boolean
    get() = pricingReady
