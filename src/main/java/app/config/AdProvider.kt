package app.config

/**
 * The network that serves rewarded ads. [key] is the value of `ads.rewarded_provider` in
 * config.yaml; [provider] is the name the backend is told when a reward session is created.
 */
enum class AdProvider(val key: String, val provider: String) {
    ADMOB("admob", "ADMOB"),
    LEVELPLAY("levelplay", "LEVELPLAY"),
}
