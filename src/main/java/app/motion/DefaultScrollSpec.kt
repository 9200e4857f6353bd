@file:OptIn(ExperimentalFoundationApi::class)

package app.motion

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.BringIntoViewSpec

/** BringIntoViewSpec with its defaults (foundation's DefaultBringIntoViewSpec). */
class DefaultScrollSpec : BringIntoViewSpec
