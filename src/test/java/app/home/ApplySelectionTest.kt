/*
 * Calls AsyncActionRunnable directly on a SelectionHandler that is built from plain Compose state
 * holders, then reads those holders to see what the handler wrote. Each test picks the billing
 * state that leads to one path: a pro user has the earlier task and result cleared and GENERATING
 * pushed onto the routes. A user who is not pro, with pricing ready, gets the loading flag set and
 * the retry count raised, and the route stays where it was. A null choice changes nothing for
 * either kind.
 */
package app.home

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import app.ads.RewardAdState
import app.billing.BillingUiState
import app.config.AppConfigLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Apply hands the chosen id and its localized name (AsyncActionRunnable kinds 0/1) to SelectionHandler. */
@RunWith(RobolectricTestRunner::class)
class ApplySelectionTest {
    /**
     * The application context is used both to load the config and to resolve localized style
     * names.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val id = mutableStateOf<Any?>(null)
    private val name = mutableStateOf<Any?>(null)
    /**
     * The task and result slots start non-null, so a test can tell a cleared slot from one that
     * was never touched.
     */
    private val task = mutableStateOf<Any?>("earlier task")
    private val result = mutableStateOf<Any?>("earlier result")
    private val loading = mutableStateOf<Any?>(false)
    private val status = mutableStateOf<Any?>(RewardAdState.ERROR)
    /**
     * Starts at 0; the preset test expects exactly one increment.
     */
    private val retries = mutableIntStateOf(0)
    /**
     * The route list starts with HAIRSTYLES; the tests read its last element to see where the
     * handler sent the user.
     */
    private val routes = mutableStateListOf<Any?>(HomeRoute.HAIRSTYLES)

    /** Lets Compose's global snapshot watcher see these writes, as a running app would. */
    @After
    fun drainMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The same BillingUiState fills two parameters, and one slot gets a fresh null state that no
     * test reads. Dispatchers.Unconfined starts any launched coroutine on the calling thread, so
     * its writes up to the first suspension are visible to the assertions right after invoke().
     */
    private fun handler(billing: BillingUiState) = SelectionHandler(
        AppConfigLoader.load(context), billing, billing, "unavailable", id, name, task, mutableStateOf(null), result,
        CoroutineScope(Dispatchers.Unconfined), SnackbarHostState(), loading, status, retries, routes,
    )

    @Test
    fun aHairstyleArrivesWithItsNameAndAProUserGoesOnToGenerate() {
        // Kind 1 with a plain style id string.
        AsyncActionRunnable("mens_textured_crop", handler(BillingUiState(pro = true)), context, 1).invoke()
        // The name comes from the id through the app's resources, not from the caller.
        assertEquals("mens_textured_crop" to "Textured crop", id.value to name.value)
        // The pro path clears both earlier values before moving on.
        assertNull(task.value)
        assertNull(result.value)
        assertEquals(HomeRoute.GENERATING, routes.last())
    }

    @Test
    fun aPresetArrivesWithItsNameAndOthersWaitForTheAd() {
        // The first preset of the first category, which the assertion below expects to have the id
        // natural_black.
        val preset = HomeScreens.categories.first().presets.first()
        // Kind 0 with the preset object; this user is not pro, but pricing is ready.
        AsyncActionRunnable(preset, handler(BillingUiState(pricingReady = true)), context, 0).invoke()
        assertEquals("natural_black" to "Natural black", id.value to name.value)
        assertEquals(true, loading.value)
        // The retry counter goes from 0 to 1, and the route is not changed.
        assertEquals(1, retries.intValue)
        assertEquals(HomeRoute.HAIRSTYLES, routes.last())
    }

    @Test
    fun nothingChosenNothingArrives() {
        // Both kinds get null, and both handlers see the same state holders.
        AsyncActionRunnable(null, handler(BillingUiState(pro = true)), context, 1).invoke()
        AsyncActionRunnable(null, handler(BillingUiState(pro = true)), context, 0).invoke()
        assertNull(id.value)
        // The route list still holds only its starting element.
        assertEquals(listOf<Any?>(HomeRoute.HAIRSTYLES), routes.toList())
    }
}
