package app.work

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Runs background work in a coroutine context of the caller's choosing.
 */
object TaskRunner {
    /**
     * Each call makes a new scope; CoroutineScope adds a Job when the context has none, and the
     * returned Job is the only handle to cancel it.
     */
    fun run(context: CoroutineContext, task: suspend (CoroutineScope) -> Unit): Job =
        CoroutineScope(context).launch { task(this) }
}
