package app.auth

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel

/**
 * A view model that knows the application context.
 */
open class BaseViewModel(app: Application) : AndroidViewModel(app) {
    val context: Context
        get() = getApplication()
}
