/*
 * Asks the signed-in server for a new node through NodeListModel and shows the new node's id. Done
 * is enabled when that answer arrives, and it finishes with RESULT_OK.
 */
package org.belbevio.clearview

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.data.Connection
import app.data.RangePreset
import app.mode.NodeListModel

/**
 * The add-server screen: asks the server for a new node and shows its id; Done answers
 * RESULT_OK, so that the node list reloads.
 */
class AddServerActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_server)
        val status = requireViewById<TextView>(R.id.add_server_status)
        val done = requireViewById<Button>(R.id.add_server_done)
        done.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
        val model = ViewModelProvider(this).get(NodeListModel::class.java)
        model.nodeList.observe(this) { list ->
            status.text = getString(R.string.add_server_created, list.newNodeId)
            done.isEnabled = true
        }
        // Empty messages are ignored because a successful request clears errorMessage right after
        // setting the list, which would otherwise erase the new node's id.
        model.errorMessage.observe(this) { if (it.isNotEmpty()) status.text = it }
        // The view model outlives a recreated activity, so sending only on first creation keeps a
        // rotation from asking for a second node.
        if (savedInstanceState == null) {
            model.sendCommand(RangePreset.samplingFor(RangePreset.VALUES[0].minutes), Connection.COMMAND_NEW_NODE, null)
        }
    }
}
