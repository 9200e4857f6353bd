package app.editor

import android.graphics.Bitmap

/** The editor's current picture. */
data class EditorUiState(val bitmap: Bitmap? = null)
