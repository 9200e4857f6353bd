package app.viewmodel.extras

/**
 * Map of extras. Two instances are equal when their stored entries are equal.
 */
public abstract class CreationExtras internal constructor() {

    internal val extras: LinkedHashMap<Any, Any?> = LinkedHashMap()

    final override fun equals(other: Any?): Boolean =
        other is CreationExtras && extras == other.extras

    /**
     * Hash comes only from the entries, matching equals, so equal instances always hash alike.
     */
    final override fun hashCode(): Int = extras.hashCode()

    final override fun toString(): String = "CreationExtras(extras=$extras)"
}
