/*
 * Session fields that parseResponse reads from the service JSON.
 */
package app.billing2

data class RewardSession(
    val id: String,
    val customData: String,
    val providerUserId: String,
    val status: SessionState
)
