package e

import androidx.activity.OnBackPressedDispatcherOwner

/**
 * The host MultiActionFunction's kind 2 (a library copy) registers back callbacks with: a is a registry that takes
 * them directly, b the dispatcher owner used when a is null. The served activity 1.9.3 has no such class.
 */
class b_2(@JvmField val a: Any?, @JvmField val b: OnBackPressedDispatcherOwner?)
