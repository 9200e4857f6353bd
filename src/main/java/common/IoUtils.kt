package common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import app.home.HomeButtonsContent
import app.home.HomeScreens
import app.ui.HomeSectionLabel
import app.ui.cardColor
import com.lythe.newyouai.website.R
import generation.diagnostics.GenerationFailureLog
import generation.diagnostics.GenerationFailureStore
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

    /**
     * The settings list's pro section under [title]: "Manage subscription" for a pro user, else
     * "Upgrade to Pro"; "Restore purchase"; and "Ad privacy choices" when [privacyRequired]. Upgrade and
     * restore wait while billing is [busy].
     */
    @JvmStatic
    fun optionsMenu(
        isPro: Boolean, busy: Boolean, title: String, privacyRequired: Boolean, onUpgrade: Function0<Any?>,
        onManage: Function0<Any?>, onRestore: Function0<Any?>, onPrivacyChoices: Function0<Any?>,
        composer: Composer, changed: Int,
    ) = composer.emit {
        HomeSectionLabel(title)
        Spacer(Modifier.height(8.dp))
        Card(shape = RoundedCornerShape(20.dp), colors = CardDefaults.cardColors(containerColor = cardColor())) {
            Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                if (isPro) {
                    OutlinedButton(onClick = { onManage() }, modifier = Modifier.fillMaxWidth()) {
                        HomeButtonsContent.MANAGE_SUBSCRIPTION_BUTTON.invoke(this, currentComposer, 0)
                    }
                } else {
                    Button(onClick = { onUpgrade() }, modifier = Modifier.fillMaxWidth(), enabled = !busy) {
                        Text(stringResource(R.string.upgrade_to_pro))
                    }
                }
                OutlinedButton(onClick = { onRestore() }, modifier = Modifier.fillMaxWidth(), enabled = !busy) {
                    HomeButtonsContent.RESTORE_PURCHASE_BUTTON.invoke(this, currentComposer, 0)
                }
                if (privacyRequired) {
                    TextButton(onClick = { onPrivacyChoices() }, modifier = Modifier.fillMaxWidth()) {
                        HomeButtonsContent.PRIVACY_CHOICES_BUTTON.invoke(this, currentComposer, 0)
                    }
                }
            }
        }
    }

    /**
     * After a report went through: the failure logs it carried (its [outcome]) leave [store], and
     * the feedback dialog's states (shown, message, sending, outcome) start over.
     */
    @JvmStatic
    fun resetStates(
        store: GenerationFailureStore, open: MutableState<Any?>, message: MutableState<Any?>,
        sending: MutableState<Any?>, outcome: MutableState<Any?>,
    ) {
        val sent = (outcome.value as Result<*>?)?.getOrNull() as List<*>?
        store.remove(sent.orEmpty().map { (it as GenerationFailureLog).localId })
        open.value = false
        message.value = ""
        sending.value = false
        outcome.value = null
    }
}
