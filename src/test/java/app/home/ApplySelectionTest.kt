package app.home

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Apply hands the chosen id and its localized name on (AsyncActionRunnable kinds 0 and 1). */
@RunWith(RobolectricTestRunner::class)
class ApplySelectionTest {
    private val context = RuntimeEnvironment.getApplication()
    private val arrived = mutableListOf<Pair<Any?, Any?>>()
    private val onConfirm: (Any?, Any?) -> Any? = { id, name -> arrived += id to name }

    @Test
    fun theChosenIdArrivesWithItsLocalizedName() {
        AsyncActionRunnable("mens_textured_crop", onConfirm, context, 1).invoke()
        val preset = HomeScreens.categories.first().presets.first()
        AsyncActionRunnable(preset, onConfirm, context, 0).invoke()
        assertEquals(listOf("mens_textured_crop" to "Textured crop", "natural_black" to "Natural black"), arrived)
    }

    @Test
    fun nothingIsChosenNothingArrives() {
        AsyncActionRunnable(null, onConfirm, context, 1).invoke()
        AsyncActionRunnable(null, onConfirm, context, 0).invoke()
        assertTrue(arrived.isEmpty())
    }
}
