package generation.diagnostics

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The failure log's rules: redaction, newest first, five entries, and the size cap. */
@RunWith(RobolectricTestRunner::class)
class GenerationFailureStoreTest {
    private val store = GenerationFailureStore(ApplicationProvider.getApplicationContext())

    @Test
    fun secretsAndAddressesAreRedacted() {
        store.record("req", " ", "wolf_cut", "create", "IOException",
            "Rejected: Authorization: Bearer abc123,\n{\"token\":\"t0k\"} at https://host/path?sig=1")
        val entry = store.loadEntries().single()
        assertEquals("Rejected: Authorization=[redacted], {\"token=[redacted]} at [redacted-uri]", entry.errorMessage)
        assertNull(entry.taskId)
    }

    @Test
    fun theNewestFiveAreKeptWithinTheSizeCap() {
        (1..6).forEach { store.record("req-$it", "task-$it", "wolf_cut", "poll", "IOException", "failed $it") }
        assertEquals((6 downTo 2).map { "req-$it" }, store.loadEntries().map { it.requestId })
        // Three UTF-8 bytes a character in every field: five such entries pass 12,288 bytes, so the oldest go.
        val wide = "\u6f22".repeat(600)
        (1..5).forEach { store.record("$it$wide", wide, wide, wide, wide, wide) }
        val entries = store.loadEntries()
        assertEquals('5', entries.first().requestId[0])
        assertTrue(entries.size in 2..4)
    }
}
