package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda

/** The hero card's pill contents: the badge and the "Start trying" action. */
object HeroComposables {
    @JvmField
    val tag: ComposableLambda = composable { SectionContent.HERO_BADGE() }

    @JvmField
    val action: ComposableLambda = composable { SectionContent.START_TRYING() }
}

/** The settings cards' contents: the language list and the app's name and version. */
object SettingsComposables {
    @JvmField
    val languageCard = w0.e_2(-1089164393, HomeButtonsContent.LANGUAGE_SECTION, false)

    @JvmField
    val aboutCard = w0.e_2(1496209658, HomeButtonsContent.APP_INFO_CARD, false)
}

/** A composable lambda made outside composition, which is a ComposableLambda. */
private fun composable(content: @Composable () -> Unit): ComposableLambda = content as ComposableLambda
