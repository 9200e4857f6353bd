package common

import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import app.home.HomeScreens
import o0.emit

/** The settings list's helpers, as its compiled parts call them. */
object IoUtils {
    /** The value of a flag state. */
    @JvmStatic
    fun isChecked(state: MutableState<Any?>): Boolean = HomeScreens.isChecked(state)

    /** A settings row's button: [label], full width. */
    @JvmStatic
    fun permissionOrPicker(label: String, onClick: Function0<Any?>, composer: Composer, changed: Int) = composer.emit {
        OutlinedButton(onClick = { onClick() }, modifier = Modifier.fillMaxWidth()) { Text(label) }
    }
}
