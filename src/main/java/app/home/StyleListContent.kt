/*
 * Fills a LazyListScope with four entries in a fixed order. These are the header singleton, a
 * section built from the failure log store and four state holders, a footer built from the
 * context, reward readiness and onBack, and the footer singleton.
 */
package app.home

import android.content.Context
import generation.diagnostics.GenerationFailureStore as GenerationFailureLogStore

class StyleListContent(
    val context: Context,
    val selectedEffect: o0.b1_2,
    val isGenerating: o0.b1_2,
    val isLoading: o0.b1_2,
    val errorMessage: o0.b1_2,
    onClose: () -> Unit,
    val onBack: () -> Unit,
    val repository: GenerationFailureLogStore,
    isEnabled: Boolean,
    val isRewardReady: Boolean,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any {
        val scope = o as androidx.compose.foundation.lazy.LazyListScope
        b0.g_2.a(scope, SettingsItemSingletons.header)
        val sectionContent = SettingsSectionContent(repository, selectedEffect, isGenerating, isLoading, errorMessage, 1)
        // Both content lambdas are wrapped by w0.e_2 with a fixed integer key and true before
        // being added.
        val sectionItem = w0.e_2(-1635630150, sectionContent, true)
        b0.g_2.a(scope, sectionItem)
        val footerContent = SettingsFooterContent(context, isRewardReady, onBack, 1)
        val footerItem = w0.e_2(619873659, footerContent, true)
        b0.g_2.a(scope, footerItem)
        b0.g_2.a(scope, SettingsItemSingletons.footer)
        return Unit
    }
}
