package d

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher

/**
 * A registered back callback as MultiActionFunction's kind 2 (a library copy) holds it: a is the callback, b the
 * handle it was registered under. The served activity 1.9.3 has no such class; the shape is the copy's.
 */
class h_2(@JvmField val a: OnBackPressedCallback, @JvmField val b: Any?)

/** An activity-result launcher as DisposableHandler's kind 2 releases it: a() is unregister(). */
typealias f_2 = ActivityResultLauncher<Any?>

fun ActivityResultLauncher<Any?>.a() = unregister()
