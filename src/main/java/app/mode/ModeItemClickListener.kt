/*
 * Handles a tap on one mode item by checking it, unchecking the other items in the selector's
 * wrapper and passing its position to the adapter as the new mode.
 */
package app.mode

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.belbevio.clearview.view.CheckableTextView

class ModeItemClickListener(val owner: ModeSelector, val modeItemView: TextView) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        val checkableItemView = modeItemView as CheckableTextView

        // Tapping the item that is already checked does nothing, so setMode is not called again.
        if (!checkableItemView.mChecked) {
            val modeItemCount = ModeSelector.modeItems.size

            for (modeItemIndex in 0 until modeItemCount) {
                val wrapperView: ViewGroup = owner.mModeWrapperView
                // Children are read by position, one per entry in modeItems.
                val textView = wrapperView.getChildAt(modeItemIndex) as CheckableTextView

                // If the text view that was clicked is the same as text view in iteration
                if (textView == checkableItemView) {
                    textView.setChecked(true)
                    // The child's position becomes the mode, so the third child gives mode 2.
                    owner.mNodeListAdapter.setMode(modeItemIndex)
                } else {
                    textView.setChecked(false)
                }

            }
        }
    }
}
