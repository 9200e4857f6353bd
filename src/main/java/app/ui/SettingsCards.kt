package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app.settings.SettingsComponents

/** A settings section's label, as the language and about items draw theirs. */
@Composable
fun HomeSectionLabel(text: String) = SettingsComponents.SectionTitle(text, currentComposer, 0)

/** The settings cards' container colour. */
@Composable
fun cardColor(): Color = Color(SettingsComponents.cardColor(currentComposer).toULong())
