package app.ads.banner

import android.util.Log

/** LevelPlay init failure for the banner: logged; the banner stays empty. */
class InitErrorHandler(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(message: Any?): Any? {
        Log.w("NewYouLevelPlay", "Banner not loaded: $message")
        return Unit
    }
}
