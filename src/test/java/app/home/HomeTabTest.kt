/*
 * Launches MainActivity and checks the home tab's texts, its collage image and its bottom tabs,
 * then switches between Home and History.
 */
package app.home

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.MainActivity
import app.UiDispatcherRule
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    /**
     * Created without a test dispatcher argument, unlike the tests that pass
     * StandardTestDispatcher.
     */
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * UiDispatcherRule is the outer rule, so it is set up before the activity launches.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(UiDispatcherRule()).around(compose)

    @Test
    fun startShowsTheHomeTab() {
        compose.onNodeWithText("Hairstyle Preview").assertExists()
        // The collage is found by its content description, because it has no text.
        compose.onNodeWithContentDescription("Collage of hairstyles").assertExists()
        compose.onNodeWithText("Try a new look").assertExists()
        compose.onNodeWithText("See yourself with a new hairstyle in seconds.").assertExists()
        compose.onNodeWithText("Start trying").assertExists()
        compose.onNodeWithText("More features").assertExists()
        compose.onNodeWithText("Hair color").assertExists()
        compose.onNodeWithText("Beard styles").assertExists()
        // The two bottom tab labels are present on start.
        compose.onNodeWithText("Home").assertExists()
        compose.onNodeWithText("History").assertExists()
    }

    @Test
    fun bottomTabsSwitchBetweenHomeAndHistory() {
        compose.onNodeWithText("History").performClick()
        // Home content is gone once History is selected, which shows the tab replaced it.
        compose.onNodeWithText("Start trying").assertDoesNotExist()
        compose.onNodeWithText("Home").performClick()
        // Home restores the home content.
        compose.onNodeWithText("Start trying").assertExists()
    }
}
