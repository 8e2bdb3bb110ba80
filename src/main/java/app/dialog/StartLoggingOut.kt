/*
 * Deletes the four saved login keys on the IO dispatcher, so a later startLoadingAuthInfo finds no
 * server and shows the login panel.
 */
package app.dialog

import android.app.Application
import androidx.core.content.edit
import app.util.SharedPrefs
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

suspend fun startLoggingOut(application: Application) {
    withContext(Dispatchers.IO) {
        val prefs = SharedPrefs.getPreferences(application)
        prefs.edit {
            remove("auth_server")
            remove("auth_username")
            remove("auth_password")
            remove("auth_plain_http")
        }
    }
}
