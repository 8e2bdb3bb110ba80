/*
 * Shows the open node's name from MainActivity and a button with the current range. It hosts a
 * ProcessFragment under the id panel_process. Picking a range in the dialog stores it in
 * mRangeMinutes, relabels the button and asks that child fragment to reload.
 */
package panel

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.data.RangePreset
import app.mode.DismissListener
import app.process.ProcessFragment
import org.belbevio.clearview.MainActivity
import org.belbevio.clearview.R

/**
 * One node: its title, the range its data covers, and its processes.
 */
class PanelFragment : Fragment(R.layout.fragment_panel) {
    /**
     * Holds the last range dialog that was shown. The dismiss listener receives this fragment.
     */
    @JvmField
    var mDialog: AlertDialog? = null

    /** The range that ProcessFragment's currentSampling() uses. */
    @JvmField
    var mRangeMinutes = RangePreset.VALUES[0].minutes

    private lateinit var rangeButton: Button

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity() as MainActivity
        view.requireViewById<TextView>(R.id.panel_title).text = activity.nodeName
        rangeButton = view.requireViewById(R.id.panel_range)
        // The label comes from the string range_minutes. The tests see "Range: 30 minutes" when a
        // node first opens.
        rangeButton.text = getString(R.string.range_minutes, mRangeMinutes)
        rangeButton.setOnClickListener { showRangeDialog() }
        // The child is added only when none exists. After a recreation, the restored
        // ProcessFragment is kept rather than a second one being stacked on it.
        if (childFragmentManager.findFragmentById(R.id.panel_process) == null) {
            childFragmentManager.beginTransaction().replace(R.id.panel_process, ProcessFragment()).commit()
        }
    }

    /** Lets the user pick a range; the node's process data is then loaded over it. */
    fun showRangeDialog() {
        val labels = RangePreset.VALUES.map { getString(R.string.range_minutes, it.minutes) }.toTypedArray()
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.range)
            .setItems(labels) { _, which ->
                mRangeMinutes = RangePreset.VALUES[which].minutes
                rangeButton.text = labels[which]
                (childFragmentManager.findFragmentById(R.id.panel_process) as ProcessFragment).reload()
            }
            .create()
        // The dismiss listener is set before show and the field after it.
        dialog.setOnDismissListener(DismissListener(this))
        dialog.show()
        mDialog = dialog
    }
}
