/*
 * Invokes ResultEntryHandler on hand-built history entries, then reads the six state holders and
 * the route list it fills, checking that the style name is taken from the app when it knows the id
 * and from the entry otherwise.
 */
package app.home

import android.os.Looper
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import generation.history.GenerationHistoryEntry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A history entry opens the result screen with its photo, style, task and result. */
@RunWith(RobolectricTestRunner::class)
class ResultEntryHandlerTest {
    /**
     * Each slot is seeded with "earlier", so every slot the handler writes shows up. The first
     * assertion gives their order: feature category, source photo, style id, style name, task id,
     * result address.
     */
    private val states = List(6) { mutableStateOf<Any?>("earlier") }
    private val routes = mutableStateListOf<Any?>()
    /**
     * The states are passed in index order, which is the order the assertion below checks.
     */
    private val handler = ResultEntryHandler(
        RuntimeEnvironment.getApplication(), states[0], states[1], states[2], states[3], states[4], states[5], routes,
    )

    @After
    fun drainMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Only the style id varies; the stored name is "Stored name".
     */
    private fun entry(styleId: String) =
        GenerationHistoryEntry("id", "task-9", styleId, "Stored name", "file:///source.img", "file:///result.img", 1L)

    @Test
    fun theEntrysValuesFillTheResultStatesWithTheStyleNamedAnew() {
        handler(entry("chestnut_brown"))
        // The name is "Chestnut brown" from the app, not the stored one, and slot 0 holds the
        // first category of HomeScreens.categories.
        assertEquals(
            listOf(HomeScreens.categories.first(), "file:///source.img", "chestnut_brown", "Chestnut brown", "task-9", "file:///result.img"),
            states.map { it.value },
        )
        // Exactly one RESULT route is appended to the empty list.
        assertEquals(listOf<Any?>(HomeRoute.RESULT), routes.toList())

        // A hairstyle belongs to no feature; an id the app no longer knows keeps the stored name.
        handler(entry("mens_textured_crop"))
        // For a hairstyle id, the category slot is set to null rather than left as it was.
        assertNull(states[0].value)
        assertEquals("Textured crop", states[3].value)
        handler(entry("retired_style"))
        // The handler falls back to the stored name when the app does not know the id.
        assertEquals("Stored name", states[3].value)
    }
}
