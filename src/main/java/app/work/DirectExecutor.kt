package app.work

import java.util.concurrent.Executor

/**
 * An [Executor] that runs a task on the calling thread
 */
enum class DirectExecutor : Executor {
    INSTANCE;

    override fun execute(command: Runnable) {
        // Runs synchronously, so an exception from the task reaches the caller of execute.
        command.run()
    }

    override fun toString(): String = "DirectExecutor"
}
