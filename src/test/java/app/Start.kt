/*
 * Walks the app's main screens under Robolectric and saves a screenshot after each step: home, the
 * History tab, the hairstyles list reached through Start trying, the Hair color feature and the Me
 * settings screen. Each back press runs on the UI thread through the activity's back dispatcher,
 * returning home before the next screen is opened.
 */
package app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command runs this: MainActivity under Robolectric, its host here, with PNGs
 * of what it shows written to target/screens/. The backend stand-in runs on 127.0.0.1:8080, the
 * address in assets/config.yaml, from before the activity starts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * BackendRule is outermost, so its server is up and the config points at it before the compose
     * rule launches MainActivity.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(BackendRule(8080)).around(compose)

    private fun shot(name: String) {
        // Waiting for idle first lets recomposition and layout settle, so the bitmap holds the
        // final frame.
        compose.waitForIdle()
        val view: View = compose.activity.window.decorView
        // A zero width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("wrote ${file.absolutePath}")
    }

    @Test
    fun run() {
        // Reward callbacks go to the same local server that BackendRule started.
        standin.AdsStandIn.setRewardCallbackBase("http://127.0.0.1:8080")
        shot("1-home")
        compose.onNodeWithText("History").performClick()
        shot("2-history-tab")
        compose.onNodeWithText("Home").performClick()
        compose.onNodeWithText("Start trying").performClick()
        shot("3-hairstyles")
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.onNodeWithText("Hair color").performClick()
        shot("4-feature")
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.onNodeWithText("Me").performClick()
        shot("5-settings")
    }
}
