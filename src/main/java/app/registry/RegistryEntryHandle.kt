package app.registry

import androidx.compose.runtime.saveable.SaveableStateRegistry

/** A saveable-state registry entry; unregister() removes its value provider. */
typealias RegistryEntryHandle = SaveableStateRegistry.Entry
