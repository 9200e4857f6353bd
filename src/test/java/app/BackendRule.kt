package app

import androidx.test.core.app.ApplicationProvider
import app.config.AppConfigLoader
import backend.BackendServer
import org.junit.rules.ExternalResource

/**
 * Runs the backend stand-in on 127.0.0.1:[port] (0 = ephemeral) around a test and points the
 * app's config at it, after UiDispatcherRule's reset. Put it outside the activity rule, so the server is up before the activity.
 */
class BackendRule(private val port: Int = 0) : ExternalResource() {
    lateinit var server: BackendServer

    override fun before() {
        UiDispatcherRule.resetUiDispatcher()
        server = BackendServer.start(port)
        val config = AppConfigLoader.load(ApplicationProvider.getApplicationContext())
        AppConfigLoader.cachedConfig = config.copy(generationApiBaseUrl = server.baseUrl())
    }

    override fun after() {
        server.stop()
        AppConfigLoader.cachedConfig = null
    }
}
