package app.mode

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.auth.BaseViewModel
import app.data.Sampling
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.belbevio.clearview.core.RsNodeList
import org.json.JSONObject

/**
 * The node list of the signed-in server.
 */
class NodeListModel(app: Application) : BaseViewModel(app) {
    @JvmField
    val nodeList = MutableLiveData<RsNodeList>()

    @JvmField
    val errorMessage = MutableLiveData<String>()

    /**
     * A plain load sends no command and no params.
     */
    fun load(sampling: Sampling) = sendCommand(sampling, null, null)

    /**
     * Has the server apply [command] with [params] (none for a plain load), then shows the node
     * list that it returns.
     */
    fun sendCommand(sampling: Sampling, command: String?, params: JSONObject?) = request(errorMessage) {
        // The server call runs on the IO dispatcher, and the result is set back on the main
        // thread.
        nodeList.value = withContext(Dispatchers.IO) {
            it.nodeList(sampling, command, params)
        }
    }
}
