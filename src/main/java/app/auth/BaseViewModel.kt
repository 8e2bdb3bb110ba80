package app.auth

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.Connection
import kotlinx.coroutines.launch
import org.belbevio.clearview.MainActivity
import org.belbevio.clearview.R

/**
 * A view model that knows the application context.
 */
open class BaseViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * The application context, so it outlives any activity that the model is shown in.
     */
    val context: Context
        get() = getApplication()

    /**
     * Runs [block] with the signed-in connection, and nothing when signed out; a failure shows in
     * [errorMessage], and success clears it.
     */
    protected fun request(errorMessage: MutableLiveData<String>, block: suspend (Connection) -> Unit) {
        // Signed out: nothing is launched, and errorMessage keeps its last value.
        val connection = MainActivity.sConnection ?: return
        viewModelScope.launch {
            try {
                block(connection)
                // This runs on viewModelScope's main thread after block returns, so a success
                // clears an earlier error.
                errorMessage.value = ""
            } catch (ex: Exception) {
                errorMessage.value = context.getString(R.string.connect_network_error, ex.message)
            }
        }
    }
}
