/*
 * Walks the photo path from the home tab's Start trying button. The system picker is answered
 * through Robolectric's activity shadow, the crop view is driven with swipes, and the file saved
 * under filesDir/photos is decoded to check its size and which part of the picture it kept. The
 * test photo is blue with a red top-left quarter, so one pixel shows where a moved crop came from.
 * Other tests cover the gender switch on the hairstyle list, a photo that cannot be read, and
 * single selection among a feature's presets.
 */
package app.home

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.test.ExperimentalTestApi
import app.MainActivity
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.UiDispatcherRule
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@OptIn(ExperimentalTestApi::class, ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class PickFlowTest {
    /** Effects resume on the test's own thread, so a photo read on IO comes back to the UI thread. */
    val compose = createAndroidComposeRule(MainActivity::class.java, StandardTestDispatcher())

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(UiDispatcherRule()).around(compose)

    /**
     * onBackPressed must run on the UI thread, so it is posted there.
     */
    private fun back() = compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }

    /** "Select photo" launches the system picker for images; the test answers it with [uri]. */
    private fun pick(uri: Uri) {
        // More than one node can carry "Select photo", so the first is used.
        compose.onAllNodesWithText("Select photo").onFirst().performClick()
        // Lets the click finish so that the launch is recorded before the shadow is read.
        compose.waitForIdle()
        // Takes the recorded launch off the shadow's queue; the asserts below check it asks for
        // any image through ACTION_GET_CONTENT.
        val started = shadowOf(compose.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.action)
        assertEquals("image/*", started.intent.type)
        // Delivers RESULT_OK with [uri] as the data, as the picker would, to the callback
        // registered for that intent.
        shadowOf(compose.activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
        compose.waitForIdle()
    }

    /** A [width] x [height] photo, blue with a red top-left quarter. */
    private fun photo(width: Int, height: Int): Uri {
        // Always the same name, so each call overwrites the previous photo.
        val file = File(compose.activity.cacheDir, "picked.png")
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        // Paints the top-left quarter: for 400x200 that is x 0..199 and y 0..99.
        for (x in 0 until width / 2) for (y in 0 until height / 2) bitmap.setPixel(x, y, Color.RED)
        // PNG at any quality is lossless, so the red and blue stay exact.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /**
     * listFiles returns null when the directory does not exist yet; orEmpty turns that into an
     * empty list.
     */
    private fun savedPhotos() = File(compose.activity.filesDir, "photos").listFiles().orEmpty().toList()

    /**
     * The crop screen is ready only when both the button and the "crop" node exist; the photo is
     * read off the UI thread.
     */
    private fun waitForCropView() = compose.waitUntil(5_000) {
        compose.onAllNodesWithText("Use this photo").fetchSemanticsNodes().isNotEmpty() &&
            runCatching { compose.onNodeWithContentDescription("crop").assertExists() }.isSuccess
    }

    @Test
    fun startTryingShowsTheHairstylesOfTheChosenGender() {
        // The hairstyle list opens on Women, whose styles include "French relaxed curl".
        compose.onNodeWithText("Start trying").performClick()
        compose.onNodeWithText("Choose a hairstyle").assertExists()
        compose.onNodeWithText("All hairstyles").assertExists()
        compose.onAllNodesWithText("Select photo").onFirst().assertExists()
        compose.onNodeWithText("French relaxed curl").performClick()
        // The check mark shows that the tapped style is chosen.
        compose.onNodeWithText("✓").assertExists()
        // Changing the gender clears the choice: back on Women nothing is marked.
        compose.onNodeWithText("Men").performClick()
        // The Women style is gone from the Men list, and a Men style is shown.
        compose.onNodeWithText("French relaxed curl").assertDoesNotExist()
        compose.onNodeWithText("Textured crop").assertExists()
        compose.onNodeWithText("Women").performClick()
        // Back on Women, the earlier choice is not marked.
        compose.onNodeWithText("✓").assertDoesNotExist()
        back()
        // One back returns from the hairstyle list to the home tab.
        compose.onNodeWithText("Start trying").assertExists()
    }

    @Test
    fun aPickedPhotoIsCroppedTurnedAndShownOnTheHairstyleScreen() {
        compose.onNodeWithText("Start trying").performClick()
        // A 2:1 landscape photo, so a quarter turn has a visible effect on the saved size.
        pick(photo(400, 200))
        compose.onNodeWithText("Adjust photo").assertExists()
        waitForCropView()
        // Reset is disabled while the crop is still at its starting frame.
        compose.onNodeWithText("Reset").assertIsNotEnabled()
        // A drag from the bottom-right handle shrinks the crop; Reset brings it back.
        compose.onNodeWithContentDescription("crop").performTouchInput {
            // A 400x200 photo fitted to the view's width is width/2 tall; centred, its bottom edge
            // lies width*0.25 below centerY. The swipe starts 9 dp above that and 18 dp in from
            // the right.
            val frameBottom = centerY + width * 0.25f - 18.dp.toPx() / 2
            swipe(Offset(right - 18.dp.toPx(), frameBottom), Offset(centerX, centerY), 300)
        }
        // The drag changed the crop, so Reset is enabled, and clicking it restores the starting
        // frame.
        compose.onNodeWithText("Reset").assertIsEnabled().performClick()
        compose.onNodeWithText("Reset").assertIsNotEnabled()
        // Rotate comes after Reset, so the saved photo is the whole picture turned.
        compose.onNodeWithText("Rotate").performClick()
        compose.onNodeWithText("Use this photo").performClick()
        // Saving runs in the background; "Photo ready" marks its end.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Photo ready").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Replace photo").assertExists()
        // No hairstyle is chosen yet, so the screen asks for one.
        compose.onNodeWithText("Please choose a hairstyle").assertExists()
        // single() also asserts that exactly one photo was saved.
        val saved = BitmapFactory.decodeFile(savedPhotos().single().path)
        assertEquals(200, saved.width)
        // 400x200 turned by a quarter gives 200x400.
        assertEquals(400, saved.height)
    }

    @Test
    fun aDragMovesTheCropAndOnlyThatPartIsSaved() {
        compose.onNodeWithText("Start trying").performClick()
        // Square 300x300, so the red quarter is the top-left 150x150.
        pick(photo(300, 300))
        waitForCropView()
        compose.onNodeWithContentDescription("crop").performTouchInput {
            // The drag starts 18 dp in from the top-left corner, as the bottom-right handle's drag
            // above does from its corner.
            val inset = 18.dp.toPx()
            // Top-left handle to the centre: the crop is the bottom-right half-square.
            swipe(Offset(left + inset, top + inset), Offset(centerX, centerY), 300)
        }
        // Then a drag inside it moves it up-left.
        compose.onNodeWithContentDescription("crop").performTouchInput {
            // Starts a quarter of the view right of and below the centre, inside the bottom-right
            // crop, and ends at the centre, so the crop moves up-left by that amount.
            swipe(Offset(centerX + width / 4, centerY + height / 4), Offset(centerX, centerY), 300)
        }
        compose.onNodeWithText("Use this photo").performClick()
        // Waits for the file itself, not a text.
        compose.waitUntil(5_000) { savedPhotos().isNotEmpty() }
        val saved = BitmapFactory.decodeFile(savedPhotos().single().path)
        // Half of 300 is 150; the check allows 10 pixels either way.
        assertTrue("cropped to about half: ${saved.width}", saved.width in 140..160 && saved.height in 140..160)
        // Moved up-left into the red quarter; unmoved it would start in the blue one.
        assertTrue(Color.red(saved.getPixel(5, 5)) > 200 && Color.blue(saved.getPixel(5, 5)) < 60)
    }

    @Test
    fun aPhotoThatCannotBeReadShowsTheMessage() {
        compose.onNodeWithText("Start trying").performClick()
        // This file was never written, so reading it fails.
        pick(Uri.fromFile(File(compose.activity.cacheDir, "missing.jpg")))
        compose.waitUntil(5_000) {
            compose.onAllNodesWithText("Cannot read the selected photo").fetchSemanticsNodes().isNotEmpty()
        }
        // With no photo read, there is nothing to confirm.
        compose.onNodeWithText("Use this photo").assertIsNotEnabled()
        // The top bar's back arrow leads back to the hairstyle list.
        compose.onNodeWithContentDescription("Back").performClick()
        compose.onNodeWithText("Choose a hairstyle").assertExists()
    }

    @Test
    fun aFeatureTileOpensItsPresetsOneSelectableAtATime() {
        compose.onNodeWithText("Hair color").performClick()
        // The ads above the presets load first; then the list is swiped up to the presets and left to settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        compose.onNode(hasScrollToNodeAction()).performTouchInput { swipeUp(durationMillis = 1_000) }
        compose.mainClock.advanceTimeBy(2_000)
        compose.onNodeWithText("Choose an effect").assertExists()
        // Selection is reported on a node that contains the image, not on the image itself, so
        // each matcher looks for an ancestor of the content description.
        val black = hasAnyDescendant(hasContentDescription("natural_black"))
        val brown = hasAnyDescendant(hasContentDescription("chestnut_brown"))
        compose.onNodeWithContentDescription("natural_black").performClick()
        compose.onNode(black and isSelected()).assertExists()
        compose.onNodeWithContentDescription("chestnut_brown").performClick()
        compose.onNode(brown and isSelected()).assertExists()
        // Choosing brown clears black, so only one preset is selected at a time.
        compose.onNode(black and isSelected()).assertDoesNotExist()
        back()
        // One back leaves the presets for the home tab.
        compose.onNodeWithText("Start trying").assertExists()
    }
}
