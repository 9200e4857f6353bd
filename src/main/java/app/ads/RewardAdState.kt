package app.ads

/** Where the rewarded-ad gate stands: a session is made, then an ad loaded, shown and (if configured) verified. */
enum class RewardAdState {
    PREPARING_SESSION,
    LOADING_AD,
    READY,
    SHOWING,
    VERIFYING,
    ERROR,
}
