/*
 * Provides the bottom tab row for the home and generation-history tabs, and a factory that wraps
 * that row as a bottom-bar slot. Selection is driven entirely by the caller: the row highlights
 * whichever chip matches selectedTab and reports taps through onTabSelected as index 0 or 1.
 */
package app.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lythe.newyouai.website.R

/** Bottom row with the home tab (index 0) and the generation-history tab (index 1). */
@Composable
internal fun HomeTabsRow(
    selectedTab: Int,
    onTabSelected: (Int) -> Unit,
) {
    // The navigation-bar inset is applied before the fixed 66 dp height, so the chips keep their
    // full height above the system bar.
    Row(
        Modifier
            .navigationBarsPadding()
            .fillMaxWidth()
            .height(66.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each chip is selected only when selectedTab equals its own index, so a value such as 2
        // or -1 leaves both chips unselected.
        featureChip(
            label = stringResource(R.string.home),
            selected = selectedTab == 0,
            onClick = { onTabSelected(0) },
        )
        featureChip(
            label = stringResource(R.string.generation_history),
            selected = selectedTab == 1,
            onClick = { onTabSelected(1) },
        )
    }
}

/** Bottom bar slot that shows the home tabs. */
internal fun homeTabsBottomBar(
    selectedTab: Int,
    onTabSelected: (Int) -> Unit,
): @Composable () -> Unit = {
    HomeTabsRow(selectedTab, onTabSelected)
}
