package app.ads

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job

/** Holds the running generation, so that leaving the generating screen can cancel it. */
class GenerationViewModel : ViewModel() {
    @JvmField
    var generationJob: Job? = null
}
