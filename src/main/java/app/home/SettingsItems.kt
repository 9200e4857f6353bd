package app.home

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.billing.BillingViewModel
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.lythe.newyouai.website.R
import common.IoUtils
import generation.diagnostics.GenerationFailureStore
import o0.emit

/** The settings list's fixed items: the language card first, the about card last. */
object SettingsItemSingletons {
    @JvmField
    val header = w0.e_2(-1952208573, HomeButtonsContent.LANGUAGE_ITEM, false)

    @JvmField
    val footer = w0.e_2(1120383446, HomeButtonsContent.ABOUT_ITEM, false)
}

/**
 * The settings list's help & feedback item (kind 1): the "Report a problem" row, whose dialog
 * states (shown, message, sending, outcome) the root holds.
 */
class SettingsSectionContent(
    val store: GenerationFailureStore,
    val open: o0.b1_2,
    val message: o0.b1_2,
    val sending: o0.b1_2,
    val outcome: o0.b1_2,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (composer as Composer).emit { HelpFeedbackSection(store, open, message, sending, outcome) }
        return Unit
    }
}

/**
 * The settings list's pro item (kind 1): manage or upgrade, restore ([onRestore]) and the ad
 * privacy choices, through the activity's billing view model (the one the root holds) and the
 * consent SDK.
 */
class SettingsFooterContent(
    val context: Context,
    val isPro: Boolean,
    val onRestore: Function0<Any?>,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (composer as Composer).emit {
            val billing = viewModel<BillingViewModel>()
            val activity = context as? Activity
            val consent = remember(context) { UserMessagingPlatform.getConsentInformation(context) }
            val privacyRequired =
                consent.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
            IoUtils.optionsMenu(
                isPro, billing.state.busy, stringResource(R.string.subscription), privacyRequired,
                { activity?.let(billing::purchase) },
                { activity?.let(billing::manageSubscription) },
                onRestore,
                { activity?.let { UserMessagingPlatform.showPrivacyOptionsForm(it) { } } },
                currentComposer, 0,
            )
        }
        return Unit
    }
}

/** What the home header's profile badge does: the root opens the settings. */
val LocalOpenSettings = staticCompositionLocalOf<() -> Unit> { {} }
