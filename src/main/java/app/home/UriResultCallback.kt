/*
 * Two Uri callbacks that store a Uri as a string in shared state and then change the navigation
 * stack. One pops the last route; the other opens the editor.
 */
package app.home

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.home.HomeScreens as HairstyleRepository

internal class UriResultCallback(
    private val onError: MutableState<Any?>,
    private val navigator: SnapshotStateList<Any?>
) : (Uri) -> Unit {

    override fun invoke(value: Uri) {
        val uriString = value.toString()

        // The string is stored before the route is popped.
        onError.value = uriString
        HairstyleRepository.popLastRoute(navigator)
    }
}

internal class PickedUriCallback(
    private val uriState: MutableState<Any?>,
    private val navigator: SnapshotStateList<Any?>
) : (Uri?) -> Unit {

    override fun invoke(value: Uri?) {
        // A null Uri leaves both the stored state and the navigation stack untouched.
        if (value != null) {
            uriState.value = value.toString()
            HairstyleRepository.pushRoute(navigator, HairstyleRoute.EDITOR)
        }
    }
}
