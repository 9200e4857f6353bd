package app.ads

import app.billing2.SessionState

/**
 * What a polled reward session means for the verifier: granted sessions can be handed on (Presentable), consumed
 * ones were used already (Declined), expired ones are over (Expired), pending ones are not decided yet (Unknown).
 */
enum class RewardSessionStatus {
    Presentable,
    Declined,
    Expired,
    Unknown,
}

fun SessionState.toRewardSessionStatus(): RewardSessionStatus = when (this) {
    SessionState.GRANTED -> RewardSessionStatus.Presentable
    SessionState.CONSUMED -> RewardSessionStatus.Declined
    SessionState.EXPIRED -> RewardSessionStatus.Expired
    SessionState.PENDING -> RewardSessionStatus.Unknown
}
