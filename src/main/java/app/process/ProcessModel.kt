package app.process

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.auth.BaseViewModel
import app.data.Sampling
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.belbevio.clearview.core.RqItemGet
import org.belbevio.clearview.core.RqProcessList
import org.belbevio.clearview.core.RsItemGet
import org.belbevio.clearview.core.RsProcess

/**
 * A node's processes, and the series of the chosen one.
 */
class ProcessModel(app: Application) : BaseViewModel(app) {
    /**
     * Null until the first list arrives.
     */
    @JvmField
    val processes = MutableLiveData<List<RsProcess>>()

    @JvmField
    val item = MutableLiveData<RsItemGet>()

    @JvmField
    val errorMessage = MutableLiveData<String>()

    /**
     * RqProcessList takes count before step, the reverse of Sampling's constructor order.
     */
    fun loadProcesses(sampling: Sampling, nodeId: String) = request(errorMessage) {
        processes.value = withContext(Dispatchers.IO) {
            it.processList(RqProcessList(nodeId, sampling.count, sampling.step)).processes
        }
    }

    /** Loads the [SERIES] of [process] over [sampling]. */
    fun loadProcess(sampling: Sampling, nodeId: String, process: RsProcess) = request(errorMessage) {
        item.value = withContext(Dispatchers.IO) {
            // The server is told the process by name alone; count again comes before step.
            it.itemGet(RqItemGet(nodeId, process.name, SERIES, 0, sampling.count, sampling.step))
        }
    }

    companion object {
        /** The series asked for a process: its cpu, memory and io use. */
        @JvmField
        val SERIES = listOf("cpu", "memory", "io")
    }
}
