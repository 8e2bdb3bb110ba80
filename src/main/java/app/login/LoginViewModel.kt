/*
 * Runs one login attempt and reports its progress, result or error through three LiveData fields,
 * then stores successful credentials in shared preferences. authenticate clears the last outcome,
 * sets loading, runs authRequest on the IO dispatcher, and on success posts the result and calls
 * saveAuthInfo. An AuthException and any other throwable map to different localized messages.
 */
package app.login

import android.app.Application
import android.content.Context
import android.os.SystemClock
import android.util.Log
import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import app.auth.AuthException
import app.auth.AuthInfo
import app.auth.BaseViewModel
import app.util.SharedPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.belbevio.clearview.R

private const val TAG = "LoginViewModel"

class LoginViewModel(app: Application) : BaseViewModel(app) {
    val loading = MutableLiveData<Boolean>(false)
    val authResult = MutableLiveData<AuthInfo>()
    val errorMessage = MutableLiveData<String>()

    companion object {
        suspend fun authenticate(viewModel: LoginViewModel, authInfo: AuthInfo) {
            // Reset first so observers never see an earlier attempt's outcome; setting value
            // directly requires the main thread.
            viewModel.authResult.value = null
            viewModel.errorMessage.value = null
            viewModel.loading.value = true
            val start = SystemClock.elapsedRealtime()
            try {
                val result = withContext(Dispatchers.IO) {
                    authRequest(viewModel, authInfo)
                }

                viewModel.authResult.value = result
                saveAuthInfo(viewModel.context, result)
            } catch (ex: AuthException) {
                Log.w(TAG, "Auth error", ex)
                viewModel.errorMessage.value =
                    viewModel.context.getString(R.string.connect_login_error)
            } catch (ex: Throwable) {
                Log.w(TAG, "Throwable", ex)
                viewModel.errorMessage.value =
                    viewModel.context.getString(
                        R.string.connect_network_error,
                        ex.message
                    )
            } finally {
                // Keep the loading state visible for at least the minimum duration
                val minimumDuration = 500L
                val duration = SystemClock.elapsedRealtime() - start
                // E.g. a request taking 120 ms gives sleep = 380, keeping loading true 380 ms
                // longer; at 700 ms sleep is negative and there is no delay.
                val sleep = minimumDuration - duration
                if (sleep > 0L) {
                    delay(sleep)
                }
                viewModel.loading.value = false
            }
        }

        // The edit extension applies these four writes asynchronously by default.
        fun saveAuthInfo(context: Context, authInfo: AuthInfo) {
            val prefs = SharedPrefs.getPreferences(context)
            prefs.edit {
                putString("auth_server", authInfo.server)
                putString("auth_username", authInfo.username)
                putString("auth_password", authInfo.password)
                putBoolean("auth_plain_http", authInfo.plainHttp)
            }
        }
    }
}
