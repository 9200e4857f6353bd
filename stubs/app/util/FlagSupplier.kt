// Stand-in for an SDK's runtime-flag supplier (no registry serves it); only the member AppUtils calls.
package app.util

fun interface FlagSupplier {
    fun get(): Any?
}
