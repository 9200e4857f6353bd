/*
 * One class serves several callback interfaces, picking its behaviour by kind and casting payload
 * and extra to whatever that path needs. As a product-details listener it logs the billing
 * response, picks an offer, writes price availability into the view model state and passes the
 * details on to a callback. In apply, kind 1 forwards to another helper; any other kind loads a
 * batch of events from SQLite, tops it up from the other priorities and attaches each event's
 * metadata rows. In execute, kind 2 deletes the given event rows and other kinds record one
 * dropped event per map entry.
 */
package app.billing

import android.database.sqlite.SQLiteDatabase
import android.util.Log
import android.view.MotionEvent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsResult
import com.applovin.impl.h5_2
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.Priority

internal class ProductQueryTask(
    val kind: Int,
    val payload: Any?,
    val extra: Any?,
) : ProductDetailsResponseListener, q.a_2, SynchronizationGuard.CriticalSection<Any?>, g6.f_2 {

    override fun apply(input: Any?): Any? {
        if (kind == 1) {
            return com.applovin.impl.sdk.ad.b_2.x(
                payload as com.applovin.impl.sdk.ad.b_2, extra as MotionEvent,
                input as h5_2
            )
        }
        val db = input as SQLiteDatabase
        val store = payload as g6.h_2
        val batch = store.d
        // The first part of the batch comes from the priority carried in extra, capped at batch.b;
        // the list is grown and edited in place below.
        val records = store.d(db, extra as z5.i_2, batch.b)

        // Fill the rest of the batch with events of the other priorities.
        for (p in Priority.values()) {
            // The priority already loaded is skipped so its events are not fetched twice.
            if (p === extra.c) {
                continue
            }
            // With a limit of 100 and 60 already loaded, 40 are requested from the next priority;
            // once nothing remains, the loop stops.
            val remaining = batch.b - records.size
            if (remaining <= 0) {
                break
            }
            val contextBuilder = z5.i_2.a()
            contextBuilder.v(extra.a)
            if (p == null) {
                throw NullPointerException("Null priority")
            }
            contextBuilder.c = p
            contextBuilder.a_5 = extra.b
            records.addAll(store.d(db, contextBuilder.i(), remaining))
        }

        // Load the metadata of the selected events and attach it to them.
        val metadataByEvent = HashMap<Long, MutableSet<g6.g_2>>()
        // Builds an IN list from the event ids, e.g. ids 3 and 7 give event_id IN (3,7).
        val builder = StringBuilder("event_id IN (")
        for (i in records.indices) {
            builder.append((records[i] as g6.b_2).a)
            if (i < records.size - 1) {
                builder.append(',')
            }
        }
        builder.append(')')
        val metadata = db.query("event_metadata",
            arrayOf("event_id", "name", "value"),
            builder.toString(), null, null, null,
            null)
        try {
            while (metadata.moveToNext()) {
                val eventId = metadata.getLong(0)
                // Groups metadata rows by event id, creating the set the first time an id appears.
                val eventMetadata = metadataByEvent[eventId] ?: run {
                    val s = HashSet<g6.g_2>()
                    metadataByEvent.put(eventId, s)
                    s
                }
                eventMetadata.add(
                    g6.g_2(metadata.getString(1), metadata.getString(2)))
            }
        } finally {
            // The cursor is closed even if reading a row throws.
            metadata.close()
        }
        val iterator = records.listIterator()
        while (iterator.hasNext()) {
            val next = iterator.next() as g6.b_2
            // Events with no metadata rows are left as loaded.
            if (!metadataByEvent.containsKey(next.a)) {
                continue
            }
            val mBuilder = next.c.c()
            for (metadata in metadataByEvent[next.a]!!) {
                mBuilder.b(metadata.a, metadata.b)
            }
            val withMetadata = g6.b_2(
                next.a, next.b, mBuilder.e())
            // Replacing through the iterator keeps the batch's order and size.
            iterator.set(withMetadata)
        }
        return records
    }

    override fun onProductDetailsResponse(
        result: BillingResult,
        productDetailsResult: QueryProductDetailsResult,
    ) {
        val productDetailsList = productDetailsResult.getProductDetailsList()
        val productIds = productDetailsList.map { it.productId }
        val basePlans = productDetailsList
            .flatMap { it.subscriptionOfferDetails ?: emptyList() }
            .map { it.basePlanId }
        val unfetchedProducts = productDetailsResult.unfetchedProductList
        val unfetched = unfetchedProducts.joinToString { it.productId + ":" + it.statusCode }
        Log.i(
            "NewYouBilling",
            "products code=${result.responseCode} message=${result.debugMessage} " +
                    "fetched=$productIds basePlans=$basePlans unfetched=[$unfetched]",
        )
        // Only an OK response yields details, and only the first returned product is used.
        val details = if (result.responseCode ==
            BillingClient.BillingResponseCode.OK
        ) {
            productDetailsResult.productDetailsList.firstOrNull()
        } else {
            null
        }
        // Prefers the offer whose base plan is monthly and falls back to the first offer.
        val offer = details?.subscriptionOfferDetails?.firstOrNull {
            it.basePlanId == "monthly"
        } ?: details?.subscriptionOfferDetails?.firstOrNull()
        // Shows the price of the last pricing phase in the offer's list.
        val formattedPrice = offer?.pricingPhases?.pricingPhaseList?.lastOrNull()?.formattedPrice
        val viewModel = payload as BillingViewModel
        // A missing product or offer sets the unavailable notice, otherwise the notice is cleared;
        // the callback then receives the details, which are null on failure.
        viewModel.state = (
            viewModel.state.copy(
                pricingReady = details != null && offer != null,
                productLabel = formattedPrice,
                notice = if (details == null || offer == null) BillingNotice.UNAVAILABLE else null,
            )
        )
        (extra as (ProductDetails?) -> Unit).let { callback -> callback(details) }
    }

    override fun execute(): Any? {
        // kind 2 deletes the listed events by _id; other kinds record each map entry as dropped
        // with the INVALID_PAYLOD reason, using the value as a long and the key as the name.
        if (kind == 2) {
            val store = (payload as f6.i_2).c as g6.h_2
            val rows = extra as Iterable<*>
            // An empty iterable issues no delete statement.
            if (rows.iterator().hasNext()) {
                val query = "DELETE FROM events WHERE _id in " + g6.h_2.i(rows)
                store.a().compileStatement(query).execute()
            }
            return null
        } else {
            val payload = this.payload as f6.i_2
            for ((key, value) in extra as HashMap<*, *>) {
                (payload.i as g6.h_2).e((value as Int).toLong(), LogEventDropped.Reason.INVALID_PAYLOD, key as String)
            }
            return null
        }
    }
}
