/*
 * Turns billing notices from the view model's state into snackbars, shown one at a time.
 */
package app.billing

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalContext
import com.lythe.newyouai.website.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

/** Shows each billing notice of [viewModel] once in [snackbarHostState], then clears it. */
@Composable
fun BillingNoticeSnackbar(viewModel: BillingViewModel, snackbarHostState: SnackbarHostState) {
    val context = LocalContext.current
    LaunchedEffect(viewModel, snackbarHostState) {
        // snapshotFlow emits only when notice changes, so clearing it before showing lets the same
        // notice appear again later; collectLatest cancels a snackbar still showing when a newer
        // notice arrives.
        snapshotFlow { viewModel.state.notice }.filterNotNull().collectLatest { notice ->
            viewModel.clearNotice()
            snackbarHostState.showSnackbar(context.getString(notice.messageRes()))
        }
    }
}

/**
 * The when is exhaustive over BillingNotice, so a new constant must get a message here before the
 * code compiles.
 */
private fun BillingNotice.messageRes(): Int = when (this) {
    BillingNotice.UNAVAILABLE -> R.string.billing_unavailable
    BillingNotice.CANCELED -> R.string.billing_canceled
    BillingNotice.PURCHASED -> R.string.billing_purchased
    BillingNotice.VERIFICATION_FAILED -> R.string.billing_verification_failed
    BillingNotice.PENDING -> R.string.billing_pending
}
