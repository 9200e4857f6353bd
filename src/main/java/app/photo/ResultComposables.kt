/*
 * Supplies small fixed composables for the result screen: a centred demo note, white "result" and
 * "original" tags, a report dialog title and a double-headed arrow glyph. None of them takes
 * parameters, so each always renders the same localized text or symbol.
 */
package app.photo

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.util.getPrimaryColor
import com.lythe.newyouai.website.R

val NOTE_CONTENT: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.demo_result_note),
        fontSize = 11.sp,
        color = getPrimaryColor(),
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 9.dp),
        textAlign = TextAlign.Center
    )
}

/**
 * The result and original tags share the same padding, size and colour, so the two render at
 * matching sizes.
 */
val RESULT_CONTENT: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.result),
        modifier = Modifier.padding(horizontal = 9.dp, vertical = 5.dp),
        fontSize = 10.sp,
        color = Color.White
    )
}

val ORIGINAL_CONTENT: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.original),
        modifier = Modifier.padding(horizontal = 9.dp, vertical = 5.dp),
        fontSize = 10.sp,
        color = Color.White
    )
}
val REPORT_TITLE_CONTENT: @Composable () -> Unit = {
    Text(text = stringResource(R.string.report_result_title))
}

/**
 * The arrow is centred inside a fixed 26 dp box, so the space it takes up does not depend on the
 * glyph's font metrics.
 */
val ARROW_CONTENT: @Composable () -> Unit = {
    Box(modifier = Modifier.size(26.dp), contentAlignment = Alignment.Center) {
        Text(
            text = "↔",
            color = getPrimaryColor(),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
