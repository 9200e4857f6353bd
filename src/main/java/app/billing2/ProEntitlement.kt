/*
 * Holds whether Pro access is active and its optional expiry text.
 */
package app.billing2

data class ProEntitlement(
  val active: Boolean,
  val expiresAt: String?
)
