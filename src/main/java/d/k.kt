package d

import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat

/** An activity-result launcher under its shortened name; a(...) is launch(...). */
typealias k = ActivityResultLauncher<Any?>

fun ActivityResultLauncher<Any?>.a(input: Any?, options: ActivityOptionsCompat?) = launch(input, options)
