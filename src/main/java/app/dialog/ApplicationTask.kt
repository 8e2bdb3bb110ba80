package app.dialog

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * The sign-out work: forgets the saved sign-in of [application], then resumes [completion] if one
 * is given.
 */
class ApplicationTask(
    private val application: Application,
    private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        startLoggingOut(application)
        // Resumed only after the sign-out work returns. A continuation may be resumed once, so
        // each instance runs once.
        completion?.resume(Unit)
    }
}
