/*
 * Opens the result screen for a history entry. It fills a set of shared states with the entry's
 * category, source photo, style, label, task id and result photo. The result route is pushed only
 * after all of these writes, within the same call.
 */
package app.home

import android.content.Context
import app.common.StyleResources
import generation.history.GenerationHistoryEntry as HistoryEntry
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.home.HomeScreens as HairstyleRepository

internal class ResultEntryHandler(
    private val context: Context,
    private val categoryState: MutableState<Any?>,
    private val idState: MutableState<Any?>,
    private val nameState: MutableState<Any?>,
    private val labelState: MutableState<Any?>,
    private val descriptionState: MutableState<Any?>,
    private val extraState: MutableState<Any?>,
    private val navigator: SnapshotStateList<Any?>
) : (HistoryEntry) -> Unit {

    override fun invoke(value: HistoryEntry) {
        handleItemClick(value)
    }

    private fun handleItemClick(item: HistoryEntry) {
        // The category is the first group whose styles contain the entry's styleId. If no group
        // matches, null is stored.
        val group = HairstyleRepository.categories.firstOrNull { group ->
            group.styles.any { style -> style.id == item.styleId }
        }
        // The root's feature state holds the collection itself.
        categoryState.value = group
        idState.value = item.sourcePhotoUri
        nameState.value = item.styleId

        // If StyleResources maps the styleId to a string resource, the localized text becomes the
        // label. Without a mapping, the entry's stored styleName is used instead.
        val styleId = StyleResources.stringValue(item.styleId)
        val label = if (styleId == null) {
            item.styleName
        } else {
            context.getString(styleId) ?: item.styleName
        }

        labelState.value = label
        descriptionState.value = item.taskId
        extraState.value = item.resultPhotoUri
        HairstyleRepository.pushRoute(navigator, HairstyleRoute.RESULT)
    }
}
