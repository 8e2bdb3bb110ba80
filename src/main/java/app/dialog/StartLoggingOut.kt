package app.dialog

import android.app.Application
import androidx.core.content.edit
import app.util.SharedPrefs
import kotlinx.coroutines.withContext
import app.coroutines.f0_2

suspend fun startLoggingOut(application: Application) {
    withContext(f0_2.b) {
        val prefs = SharedPrefs.getPreferences(application)
        // All four keys go in one edit, applied asynchronously by default.
        prefs.edit {
            remove("auth_server")
            remove("auth_username")
            remove("auth_password")
            remove("auth_plain_http")
        }
    }
}
