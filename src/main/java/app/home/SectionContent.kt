/*
 * Draws one of several small fixed UI fragments, chosen by the integer kind that each instance
 * carries. The companion object offers one shared named instance for each kind from 0 through 6.
 * invoke branches on kind in a when expression and resolves texts and the back icon from resources
 * during composition. Any kind outside 0 to 5, not just 6, falls through to the feedback hint
 * text.
 */
package app.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lythe.newyouai.website.R

/** Small composable pieces; [kind] selects which one is drawn. */
class SectionContent(
    val kind: Int,
) {
    /**
     * Each constant wraps the number that its branch in invoke matches, so a number here and its
     * branch there must change together.
     */
    companion object {
        val PROFILE_SECTION = SectionContent(0)

        val HERO_BADGE = SectionContent(1)

        val START_TRYING = SectionContent(2)

        val BACK_NAVIGATION = SectionContent(3)

        val REPORT_PROBLEM = SectionContent(4)

        val FEEDBACK_LABEL = SectionContent(5)

        val FEEDBACK_HINT = SectionContent(6)

    }

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // The centered Box only changes placement when the parent forces a minimum size
                // larger than the text.
                Box(contentAlignment = Alignment.Center) {
                    Text(
                        text = stringResource(R.string.profile_short),
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        fontWeight = FontWeight.Bold,
                        fontSize = 14.sp,
                    )
                }
            }

            1 -> {

                // The padding sits inside the Text's modifier, so any background the caller draws
                // around this content also covers the 9 by 5 dp margin.
                Text(
                    text = stringResource(R.string.hero_badge),
                    modifier = Modifier.padding(horizontal = 9.dp, vertical = 5.dp),
                    color = heroAccentColor(),
                    fontSize = 9.sp,
                    fontWeight = FontWeight.Bold,
                )
            }

            2 -> {

                // No background is set here, so the white text depends on whatever the caller
                // places behind it.
                Text(
                    text = stringResource(R.string.start_trying),
                    modifier = Modifier.padding(horizontal = 15.dp, vertical = 8.dp),
                    color = Color.White,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }

            3 -> {

                Box(contentAlignment = Alignment.Center) {
                    // The icon gets a localized content description, while the text branches are
                    // read out through their own text.
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow_back),
                        contentDescription = stringResource(R.string.navigation_back),
                        modifier = Modifier.size(22.dp),
                        tint = MaterialTheme.colorScheme.onPrimaryContainer,
                    )
                }
            }

            // Kinds 4 and 5 take the default Text style from the surrounding theme, with no size,
            // color or weight set here.
            4 -> {
                Text(text = stringResource(R.string.report_a_problem))
            }

            5 -> {
                Text(text = stringResource(R.string.feedback_message_label))
            }

            else -> {
                // This branch covers kind 6 and every unmatched value. For example,
                // SectionContent(9) also shows the feedback hint.
                Text(text = stringResource(R.string.feedback_message_hint))
            }
        }
    }
}
