/*
 * Wraps one LoginViewModel.authenticate call for fixed credentials as an invokable suspend object,
 * logging cancellation and swallowing every other throwable so nothing reaches the caller.
 */
package app.login

import android.util.Log
import app.auth.AuthInfo
import java.util.concurrent.CancellationException

private const val TAG = "LoginViewModel"

class StartAuthContinuation(
    private val viewModel: LoginViewModel,
    private val authInfo: AuthInfo
) {
    suspend operator fun invoke() {
        try {
            LoginViewModel.authenticate(viewModel, authInfo)
        } catch (ex: CancellationException) {
            Log.w(TAG, "Cancelled", ex)
        } catch (ex: Throwable) {
            // Other errors are ignored here
        }
    }
}
