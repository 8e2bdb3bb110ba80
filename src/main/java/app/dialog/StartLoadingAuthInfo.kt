/*
 * Reads saved login settings on the IO dispatcher, then, back in the caller's context, either
 * passes the built AuthInfo to onAuthInfoLoaded or shows the login panel at step one.
 */
package app.dialog

import android.app.Application
import app.auth.AuthInfo
import app.util.SharedPrefs
import kotlinx.coroutines.withContext
import org.belbevio.clearview.MainActivity
import kotlinx.coroutines.Dispatchers

suspend fun startLoadingAuthInfo(activity: MainActivity, application: Application) {
    val authInfo = withContext(Dispatchers.IO) {
        val prefs = SharedPrefs.getPreferences(application)

        val server = prefs.getString("auth_server", null)
        val username = prefs.getString("auth_username", null)
        val password = prefs.getString("auth_password", null)
        val plainHttp = prefs.getBoolean("auth_plain_http", false)

        // Only the server decides the outcome: a null username or password still yields an
        // AuthInfo, while an empty server string counts as logged out.
        if (server.isNullOrEmpty()) {
            null
        } else {
            AuthInfo(server, username, password, plainHttp)
        }
    }

    MainActivity.mAuthInfo = authInfo
    if (authInfo != null) {
        activity.onAuthInfoLoaded(authInfo)
    } else {
        MainActivity.mAuthInfo = null
        activity.mLoginStep = 1
        activity.showLoginPanel(null)
        activity.updateLoginUi()
    }
}
