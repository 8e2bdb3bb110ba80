/*
 * A text view that keeps its own checked flag and shows it with a pair of background and text
 * colours.
 */
package org.belbevio.clearview.view

import android.content.Context
import android.widget.TextView
import org.belbevio.clearview.R

/**
 * A text view that is checked or not, and shows it by its colours.
 */
class CheckableTextView(context: Context) : TextView(context) {
    /**
     * This is a plain JVM field, so test code reads it directly to mark the view as checked.
     */
    @JvmField
    var mChecked = false

    init {
        // Converts 8 dp to pixels and truncates. At density 2.75 this gives 22 px.
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        // Applies the unchecked colours at once, so a new view never shows the default colours.
        setChecked(false)
    }

    fun setChecked(checked: Boolean) {
        mChecked = checked
        setBackgroundColor(context.getColor(if (checked) R.color.mode_checked_background else R.color.mode_unchecked_background))
        setTextColor(context.getColor(if (checked) R.color.mode_checked_text else R.color.mode_unchecked_text))
    }
}
