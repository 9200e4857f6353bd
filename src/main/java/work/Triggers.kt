package work

import android.net.Uri
import androidx.work.Constraints

/** Content-URI triggers of a work request's constraints, as a set. */
typealias ContentUriTriggers = LinkedHashSet<Constraints.ContentUriTrigger>
typealias Trigger = Constraints.ContentUriTrigger

val LinkedHashSet<Constraints.ContentUriTrigger>.triggers: MutableSet<Constraints.ContentUriTrigger> get() = this

fun Trigger(isTriggeredForDescendants: Boolean, uri: Uri?): Constraints.ContentUriTrigger =
    Constraints.ContentUriTrigger(uri!!, isTriggeredForDescendants)
