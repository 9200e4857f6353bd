package app.viewmodel.extras

/** CreationExtras with no entries (lifecycle's CreationExtras.Empty). */
object EmptyCreationExtras : CreationExtras()
