package app.viewmodel.extras

/**
 * Mutable instance of [CreationExtras].
 *
 * @see CreationExtras
 * @constructor Create a mutable instance of [CreationExtras] with initial contents from the given
 * [initialExtras].
 */
public class MutableCreationExtras(initialExtras: CreationExtras = EmptyCreationExtras) : CreationExtras() {

    init {
        // Entries are copied at construction, so later changes to initialExtras are not seen here.
        this.extras.putAll(initialExtras.extras)
    }

}
